/*
 * Taps the looper controls on NewLoopActivity and, after each tap, checks the two bytes the
 * StandInPedal holds for the looper. It then picks another loop from the list and reopens the
 * looper from the saved main activity. There it reads the loop's index, name, bar count and time.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalnolix.natasha.ui.NewLoopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** The looper on the pedal: record, stop recording, play, stop, clear; the loop list's entry it plays. */
@RunWith(RobolectricTestRunner.class)
public class NebulaLooperTest {

    @Test
    public void recordThenPlayTheLoopOnThePedal() throws Exception {
        Host host = new Host().home("NEBULA");
        StandInPedal pedal = StandInPedal.named("NEBULA");
        Activity main = host.activity;
        host.tap("home_3");
        assertTrue(host.activity instanceof NewLoopActivity);
        // the first entry of the pedal's loop list: 3 bars of 4/4 at 120 bpm
        assertEquals("Pop (4/4) 3 sections 6.00", text(host));

        host.tap("rl_record");
        // Each control sets the second byte to the next step: record 1, stop recording 2, play 3,
        // stop 4, clear 5.
        assertArrayEquals(new byte[]{0, 1}, pedal.value(0x2E, 6, -1));
        host.tap("rl_record");
        assertArrayEquals(new byte[]{0, 2}, pedal.value(0x2E, 6, -1));
        host.tap("ll_loop_play");
        assertArrayEquals(new byte[]{0, 3}, pedal.value(0x2E, 6, -1));
        host.tap("ll_loop_play");
        assertArrayEquals(new byte[]{0, 4}, pedal.value(0x2E, 6, -1));
        host.tap("ll_loop_clear");
        assertArrayEquals(new byte[]{0, 5}, pedal.value(0x2E, 6, -1));

        // pick the second entry in the list; the looper then plays it: 4 bars at 90 bpm
        host.tap("ll_midi");
        host.tap("rv_preset:1");
        // home_3 lives on the main screen, so host.activity is set back to it. Reopening the
        // looper shows the pick survived leaving the list.
        host.activity = main;
        host.tap("home_3");
        assertEquals("2", ((TextView) host.find("tv_now_index")).getText().toString());
        // 4 bars of 4/4 at 90 bpm is 16 × 60 / 90 = 10.67 seconds, just as the first entry's 3
        // bars at 120 bpm give 12 × 0.5 = 6.00.
        assertEquals("R&B (4/4) 4 sections 10.67", text(host));
    }

    /**
     * Joins the loop's name, bar count and time with single spaces.
     */
    private static String text(Host host) {
        return ((TextView) host.find("tv_now_name")).getText() + " " + ((TextView) host.find("tv_loop_number")).getText()
                + " " + ((TextView) host.find("tv_time")).getText();
    }
}
