package com.dalnolix.natasha.utils.midiutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.midi.MidiFile;
import com.dalnolix.natasha.midi.MidiFileTest;
import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.utils.NoteOn;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Playback of the test song: all tracks merged in time order, the tempo change applied, beats added, on time. */
public class MidiProcessorTest {

    @Test
    public void playsEventsInOrderAndOnTime() throws Exception {
        MidiProcessor processor = new MidiProcessor(new MidiFile(new ByteArrayInputStream(MidiFileTest.song())));
        processor.setTime(800);
        List<String> played = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        long[] late = new long[1];
        long start = System.nanoTime();
        processor.registerEventListener(new MidiEventListener() {
            @Override
            public void onStart(boolean fromBeginning) {
            }

            @Override
            public void onEvent(MidiEvent event, long ms) {
                late[0] = Math.max(late[0], Math.abs((System.nanoTime() - start) / 1000000 - ms));
                String name = event instanceof NoteOn ? "on" + ((NoteOn) event).getNoteValue()
                        : event instanceof MetronomeTick ? "beat" + ((MetronomeTick) event).getBeatNumber()
                        : event.getClass().getSimpleName();
                played.add(name + "@" + ms);
            }

            @Override
            public void onStop(boolean end) {
                if (end) {
                    finished.countDown();
                }
            }
        }, MidiEvent.class);
        processor.start();
        assertTrue(processor.isRunning());
        assertTrue(finished.await(3, TimeUnit.SECONDS));
        assertFalse(processor.isRunning());
        assertEquals("[Tempo@0, on60@0, beat1@0, NoteOff@250, Tempo@500, on64@500, beat2@500, NoteOff@750]",
                played.toString());
        assertTrue("off by " + late[0] + " ms", late[0] < 150);
    }
}
