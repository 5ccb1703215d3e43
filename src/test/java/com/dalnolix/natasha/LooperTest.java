package com.dalnolix.natasha;

import static com.dalnolix.natasha.DrumMachineTest.audioHost;
import static com.dalnolix.natasha.TunerTest.listen;
import static com.dalnolix.natasha.TunerTest.tone;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.ui.LoopActivity;
import com.dalnolix.natasha.ui.SelectMidiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** The phone looper: pick a style, record the microphone over a two-bar drum loop into a WAV, play it back,
 * overdub onto it, clear, rename, pick it from the list, delete it. */
@RunWith(RobolectricTestRunner.class)
public class LooperTest {

    @Test
    public void recordOverTheDrumLoopPlayItBackRenameAndDelete() throws Exception {
        tone(440.0);
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        Host host = audioHost();
        // the line-in cable is plugged in
        ((AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        Activity loop = host.start(new Intent(host.app, LoopActivity.class));
        for (int t = 0; t < 100 && host.find("ll_loading").getVisibility() != View.GONE; t++) {
            listen(host, 100);
        }
        // the style: BALLAD in 4/4, its first pattern
        host.tap("ll_style");
        host.tap("rv_style:2");
        host.tap("tv_44");
        host.tap("rv_meter:0");
        host.activity = loop;
        assertEquals("BALLAD0(4/4)", host.text("tv_style_value") + host.text("tv_style_"));
        // the drum kit: Room, checked in the kit list when it opens again
        host.tap("ll_drum_group");
        host.tap("rv_drum_group:2");
        host.activity = loop;
        assertEquals("Room", host.text("tv_drum_group"));
        host.tap("ll_drum_group");
        assertEquals(View.VISIBLE, ((RecyclerView) host.find("rv_drum_group")).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iv_select).getVisibility());
        host.activity.finish();
        host.activity = loop;

        // the add cell of the first bar row asks for the number of bars: two
        addCell(host, 0).performClick();
        View popup = shadowOf(host.app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < 2; i++) {
            popup.findViewById(R.id.ll_reduce).performClick();
        }
        popup.findViewById(R.id.tv_sure).performClick();
        assertEquals("Loop1", host.text("tv_connection_name"));

        // record: a bar of count-in, the bars recorded, then the loop plays on with the take
        host.find("ll_loop_record").performClick();
        File wav = new File(host.app.getFilesDir(), "double/Loop1.wav");
        for (int t = 0; t < 150 && played.size() == 0; t++) {
            listen(host, 100);
        }
        host.find("ll_loop_stop").performClick();
        listen(host, 300);
        byte[] bytes = Files.readAllBytes(wav.toPath());
        byte[] pcm = Arrays.copyOfRange(bytes, 44, bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(pcm.length, header.getInt(40));
        assertEquals(44100, header.getInt(24));
        assertEquals(88200, header.getInt(28)); // bytes a second, 16-bit mono
        // the take: the 440 Hz tone over the two bars at 100 bpm (4.8 s), less the first 8 reads (here 2 s)
        assertTrue("take " + pcm.length, pcm.length > 88200);
        short[] samples = samples(pcm);
        assertEquals(440.0, hz(samples), 5.0);

        // play with the cycle off: the take is played back with the loop once, then the loop stops
        host.tap("ll_loop_cycle");
        played.reset();
        host.find("ll_loop_play").performClick();
        for (int t = 0; t < 200 && (played.size() == 0 || shadowOf(host.find("iv_loop_play").getBackground())
                .getCreatedFromResId() == R.mipmap.metronome_pause_icon); t++) {
            listen(host, 100);
        }
        listen(host, 1000);
        assertArrayEquals(pcm, played.toByteArray());
        // the second bar's progress runs from half the loop to its end (4.8 s), not to two thirds of it
        ProgressBar second = (ProgressBar) ((RecyclerView) host.find("recycler_view")).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.loop_progress);
        assertEquals(2400, second.getMin(), 10);
        assertEquals(4800, second.getMax(), 10);
        host.tap("ll_loop_cycle");

        // overdub a 220 Hz tone onto the take, the loop grown to three bars: the new take is the sum,
        // the old take (played while recording) plus the microphone, and silence past the old take's end
        addCell(host, 2).performClick();
        popup.findViewById(R.id.ll_increase).performClick();
        popup.findViewById(R.id.tv_sure).performClick();
        tone(220.0);
        played.reset();
        host.find("ll_loop_record").performClick();
        for (int t = 0; t < 400 && played.size() <= pcm.length; t++) {
            listen(host, 100);
        }
        host.find("ll_loop_stop").performClick();
        byte[] mixed = Arrays.copyOfRange(Files.readAllBytes(wav.toPath()), 44, (int) wav.length());
        assertArrayEquals(mixed, Arrays.copyOfRange(played.toByteArray(), pcm.length, played.size()));
        short[] overdub = samples(mixed);
        assertTrue("overdub " + overdub.length, overdub.length > samples.length + 44100);
        int loudest = 0;
        for (int i = 0; i < overdub.length; i++) {
            overdub[i] -= i < samples.length ? samples[i] : 0;
            loudest = Math.max(loudest, Math.abs(overdub[i]));
        }
        assertTrue("microphone part " + loudest, loudest <= 12000);
        assertEquals(220.0, hz(overdub), 5.0);

        // clear: no loop chosen, no bars
        host.tap("ll_loop_clear");
        assertEquals("Select loop", host.text("tv_connection_name"));
        assertEquals(0, bars(host));

        // the loop list: rename the take, pick it (its three bars come back with it), then delete it
        host.tap("rl_loop_setting");
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).performClick();
        ((EditText) host.find("et_input")).setText("Take1");
        host.tap("tv_sure");
        assertEquals("Take1", host.text("tv_loop_name"));
        assertTrue(new File(host.app.getFilesDir(), "double/Take1.wav").exists());
        assertFalse(wav.exists());
        Activity pick = host.tap("recycler_view:0");
        shadowOf(loop).callOnActivityResult(100, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        host.activity = loop;
        assertEquals("Take1", host.text("tv_connection_name"));
        assertEquals(3, bars(host));

        host.tap("rl_loop_setting");
        list = (RecyclerView) host.find("recycler_view");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.pop_list_listView);
        shadowOf(choices).performItemClick(0);
        host.run(300);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, new File(host.app.getFilesDir(), "double").list().length);
        // the take's PCM goes too: a new Loop1 would otherwise record onto the deleted take
        assertFalse(new File(host.app.getFilesDir(), "cache/Take1.pcm").exists());
        // both lists and then the looper left, nothing of them listens any more
        host.leave();
        host.activity = pick;
        host.leave();
        assertFalse(host.heard("ACTION_UPDATE_LOOP_LENGTH"));
        host.activity = loop;
        host.leave();
        assertFalse(host.heard("ACTION_BLUETH_DISCONNECTED"));
        assertEquals(0, shadowOf(host.app).getReceiversForIntent(new Intent(Intent.ACTION_HEADSET_PLUG)).size());
    }

    @Test
    public void theCountInPlaysAtTheChosenTempo() throws Exception {
        tone(440.0);
        Host host = audioHost();
        ((AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        host.start(new Intent(host.app, LoopActivity.class));
        for (int t = 0; t < 100 && host.find("ll_loading").getVisibility() != View.GONE; t++) {
            listen(host, 100);
        }
        addCell(host, 0).performClick();
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // the tempo dial's thumb taken on the left of the ring and drawn down to the start of its arc: its slowest tempo
        View dial = host.find("loop_seekbar");
        float[][] touches = {{MotionEvent.ACTION_DOWN, 1, dial.getHeight() / 2f},
                {MotionEvent.ACTION_MOVE, dial.getWidth() / 2f - 1, dial.getHeight() - 1}, {MotionEvent.ACTION_UP, dial.getWidth() / 2f - 1, dial.getHeight() - 1}};
        for (float[] touch : touches) {
            long now = SystemClock.uptimeMillis();
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) touch[0], touch[1], touch[2], 0));
        }
        assertEquals("40", host.text("tv_loop_bpm"));
        // record: the bar of count-in (four beats, 6 s at 40 bpm) runs well past a bar at 100 bpm (2.4 s)
        // before the recording starts
        View idle = host.find("iv_record_finish");
        long start = System.nanoTime();
        host.find("ll_loop_record").performClick();
        do {
            listen(host, 10);
        } while (idle.getVisibility() != View.GONE && System.nanoTime() - start < 10_000_000_000L);
        long countIn = (System.nanoTime() - start) / 1_000_000;
        assertTrue("count-in " + countIn + " ms", countIn >= 4000 && countIn < 10000);
        host.find("ll_loop_stop").performClick();
        listen(host, 300);
        host.leave();
    }

    @Test
    public void addingALoopKeepsATakeThatAlreadyHasItsName() throws Exception {
        Host host = audioHost();
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Loop1 was deleted, Loop2 is left: one loop listed, and add would name the next Loop2
        File take = new File(host.app.getFilesDir(), "double/Loop2.wav");
        take.getParentFile().mkdirs();
        Files.write(take.toPath(), new byte[]{1, 2, 3, 4});
        host.start(new Intent(host.app, SelectMidiActivity.class));
        host.run(100);
        assertEquals(1, ((RecyclerView) host.find("recycler_view")).getAdapter().getItemCount());
        host.tap("iv_add_loop");
        assertEquals(4, take.length());
        // renamed Take1, the take leaves Loop2 free for a new loop; then one of the two is given the other's
        // name: refused, the entry keeps its name and both files stay
        host.row("recycler_view", 0).findViewById(R.id.ll_edit).performClick();
        ((EditText) host.find("et_input")).setText("Take1");
        host.tap("tv_sure");
        host.tap("iv_add_loop");
        View entry = host.row("recycler_view", 0);
        String name = ((TextView) entry.findViewById(R.id.tv_loop_name)).getText().toString();
        String other = name.equals("Take1") ? "Loop2" : "Take1";
        entry.findViewById(R.id.ll_edit).performClick();
        ((EditText) host.find("et_input")).setText(other);
        host.tap("tv_sure");
        assertEquals(name, ((TextView) host.row("recycler_view", 0).findViewById(R.id.tv_loop_name)).getText().toString());
        assertEquals(2, take.getParentFile().list().length);
        // the list left, nothing listens for the cable any more
        host.leave();
        assertEquals(0, shadowOf(host.app).getReceiversForIntent(new Intent(Intent.ACTION_HEADSET_PLUG)).size());
    }

    /** The add cell of a bar row. */
    private static View addCell(Host host, int row) throws Exception {
        host.run(100);
        return ((RecyclerView) ((RecyclerView) host.find("recycler_view")).findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** The bar rows that show a progress bar. */
    private static int bars(Host host) throws Exception {
        host.run(100);
        RecyclerView rows = (RecyclerView) host.find("recycler_view");
        int bars = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            bars += rows.getChildAt(i).findViewById(R.id.loop_progress).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return bars;
    }

    private static short[] samples(byte[] pcm) {
        short[] samples = new short[pcm.length / 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    /** The frequency of a sine, from its zero crossings. */
    private static double hz(short[] samples) {
        int crossings = 0;
        for (int i = 1; i < samples.length; i++) {
            if ((samples[i - 1] < 0) != (samples[i] < 0)) {
                crossings++;
            }
        }
        return crossings / 2.0 * 44100 / samples.length;
    }
}
