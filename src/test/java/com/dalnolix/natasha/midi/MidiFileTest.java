/*
 * Builds a small standard MIDI file byte by byte in song and checks that MidiFile parses its
 * header, both tracks, the tempo events and the notes. The note track uses running status, and it
 * uses a note-on with velocity 0 to end a note. The asserts at ticks 240, 480 and 960 therefore
 * test how the reader handles both.
 */
package com.dalnolix.natasha.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.midi.event.MidiEvent;
import com.dalnolix.natasha.midi.event.Tempo;
import com.dalnolix.natasha.midi.utils.NoteOff;
import com.dalnolix.natasha.midi.utils.NoteOn;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

/** A format 1 file with a tempo track and a note track, using running status, read back. */
public class MidiFileTest {

    /** 480 ticks a quarter; tempo 500000 us, then 250000 us at tick 480; notes 60 (0-240) and 64 (480-960). */
    public static byte[] song() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header chunk: length 6, format 1, 2 tracks, and 0x01E0 = 480 ticks per quarter note.
        write(out, 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 1, 0, 2, 0x01, 0xE0);
        // The 19 bytes are a tempo at delta 0, a tempo after the delta 0x83 0x60 (3*128 + 96 =
        // 480), and the end of the track.
        write(out, 'M', 'T', 'r', 'k', 0, 0, 0, 19,
                0x00, 0xFF, 0x51, 3, 0x07, 0xA1, 0x20,
                0x83, 0x60, 0xFF, 0x51, 3, 0x03, 0xD0, 0x90,
                0x00, 0xFF, 0x2F, 0);
        // The 24 bytes are a program change and note 60 on. Next come 0x81 0x70 (1*128 + 112 =
        // 240), 60 and 0 with no status byte, which reuse 0x90 with velocity 0. The same delta
        // starts note 64 at 480 under the same running status, and 0x80 after a delta of 480 ends
        // it at 960.
        write(out, 'M', 'T', 'r', 'k', 0, 0, 0, 24,
                0x00, 0xC0, 5,
                0x00, 0x90, 60, 100,
                0x81, 0x70, 60, 0,
                0x81, 0x70, 64, 100,
                0x83, 0x60, 0x80, 64, 0,
                0x00, 0xFF, 0x2F, 0);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            // ByteArrayOutputStream.write keeps only the low eight bits, so values such as 0xE0 go
            // in as single bytes.
            out.write(b);
        }
    }

    @Test
    public void readsTracksNotesAndTempo() throws Exception {
        MidiFile midi = new MidiFile(new ByteArrayInputStream(song()));
        assertEquals(480, midi.getResolution());
        assertEquals(2, midi.getTracks().size());
        List<MidiEvent> tempos = midi.getTracks().get(0).getEvents();
        assertEquals(500000, ((Tempo) tempos.get(0)).getMpqn());
        assertEquals(480, tempos.get(1).getTick());
        assertEquals(250000, ((Tempo) tempos.get(1)).getMpqn());

        MidiTrack notes = midi.getTracks().get(1);
        // The length is the tick of the last event, 960, where note 64 ends.
        assertEquals(960, notes.getLengthInTicks());
        List<MidiEvent> events = notes.getEvents();
        // Four events are expected and the first is a NoteOn, so neither the program change at
        // tick 0 nor the end-of-track may appear in this list.
        assertEquals(4, events.size());
        assertEquals(60, ((NoteOn) events.get(0)).getNoteValue());
        assertEquals(100, ((NoteOn) events.get(0)).getVelocity());
        // The velocity-0 note-on under running status must come back as a NoteOff, at tick 240.
        assertTrue(events.get(1) instanceof NoteOff);
        assertEquals(240, events.get(1).getTick());
        assertEquals(64, ((NoteOn) events.get(2)).getNoteValue());
        assertEquals(480, events.get(2).getTick());
        assertEquals(960, events.get(3).getTick());
    }
}
