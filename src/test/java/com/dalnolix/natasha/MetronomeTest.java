/*
 * Drives the metronome screen through the host helpers shared with DrumMachineTest: it sets the
 * bpm on the arc seek bar and picks meter and sound in a popup. It then records clicks to check
 * their spacing and accent pattern. Tapping play again must silence them, and leaving the page
 * must leave nothing listening for the play position.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.DrumMachineTest.audioHost;
import static com.dalnolix.natasha.DrumMachineTest.beat;
import static com.dalnolix.natasha.DrumMachineTest.clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnolix.natasha.ui.MetronomeActivity;
import com.dalnolix.natasha.view.ArcSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The metronome: bpm, beats and sound, start and stop; clicks at the bpm, the accent on beat one. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeTest {

    @Test
    public void clicksAtTheBpmWithTheAccentOnBeatOne() throws Exception {
        Host host = audioHost();
        host.start(new Intent(host.app, MetronomeActivity.class));
        host.run(1000);
        ((ArcSeekBar) host.find("metronome_seekbar")).setProgress(150);
        host.tap("rl_sound");
        View popup = shadowOf(host.app).getLatestPopupWindow().getContentView();
        // The ids are resolved by name and clicked in this order inside the popup; the confirming
        // view comes last.
        for (String choice : new String[]{"tv_metronomer3", "ll_sound1", "tv_effect2", "tv_sure"}) {
            popup.findViewById(host.app.getResources().getIdentifier(choice, "id", host.app.getPackageName())).performClick();
        }
        host.run(500);
        assertEquals("3/4", ((TextView) host.find("tv_meter")).getText().toString());
        assertEquals("150", ((TextView) host.find("tv_metronome_bpm")).getText().toString());

        List<float[]> clicks = clicks(host, 3000);
        // At 150 bpm one beat is 60000 / 150 = 400 ms, allowed to be 50 ms off.
        assertEquals(400, beat(clicks), 50);
        // 3/4: every third click is the accent, louder than the others
        float loudest = 0;
        for (float[] click : clicks) {
            loudest = Math.max(loudest, click[1]);
        }
        // The first accent is among the first three clicks: if clicks 0 and 1 are under 0.75 of
        // the loudest, first is 2.
        int first = clicks.get(0)[1] > 0.75f * loudest ? 0 : clicks.get(1)[1] > 0.75f * loudest ? 1 : 2;
        for (int i = 0; i < clicks.size(); i++) {
            // For i below first, Java's remainder is negative (1 - 2 gives -1), so those clicks
            // must be quiet.
            assertEquals("click " + i, (i - first) % 3 == 0, clicks.get(i)[1] > 0.75f * loudest);
        }
        // The click after the accent must sit well below the 0.75 threshold, not just under it.
        assertTrue(clicks.get(first + 1)[1] < 0.6f * loudest);

        host.tap("iv_play");
        // Clicks from the first 300 ms are read and dropped, so only the next 900 ms must be
        // silent.
        clicks(host, 300);
        assertTrue(clicks(host, 900).isEmpty());
        // the page left, nothing of it listens any more
        host.leave();
        assertFalse(host.heard("METRONOME_PLAY_POSITION"));
    }
}
