package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.BluthPageActivity;
import com.dalnolix.natasha.ui.MetronomeActivity;
import com.dalnolix.natasha.ui.MoreActivity;
import com.dalnolix.natasha.ui.NewMineActivity;
import com.dalnolix.natasha.ui.TurnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** More opens the tuner and the metronome; the pedal's levels; Mine shows the pedal, sends the factory reset and disconnects. */
@RunWith(RobolectricTestRunner.class)
public class NebulaMoreTest {

    @Test
    public void moreLevelsAndMine() throws Exception {
        Host host = new Host().home("NEBULA");
        Activity main = host.activity;
        host.tap("home_4");
        // Kept so that, after the tuner opens, the test can tap the metronome row on this same
        // More screen.
        Activity more = host.activity;
        assertTrue(more instanceof MoreActivity);
        host.tap("rl_tuner");
        assertTrue(host.activity instanceof TurnerActivity);
        host.activity = more;
        host.tap("rl_metro");
        assertTrue(host.activity instanceof MetronomeActivity);

        // the pedal's levels (speaker, input, output, OTG) in the preset screen's volume dialog:
        // each bar shows the synced level, and a step up goes to the pedal
        StandInPedal pedal = StandInPedal.named("NEBULA");
        // Back to the main screen rather than the metronome, because the volume button lives on
        // the preset screen that home_1 opens.
        host.activity = main;
        host.tap("home_1");
        host.tap("custom_volume");
        String[] bars = {"main", "input", "out", "otg"};
        // Option numbers paired by index with the bar names above; the same option is read before
        // and after each step.
        int[] options = {9, 12, 13, 15};
        for (int i = 0; i < bars.length; i++) {
            int level = pedal.value(0x20, options[i], -1)[0];
            TextView shown = (TextView) host.find(bars[i] + "_value");
            assertEquals(String.valueOf(level), shown.getText().toString());
            SeekBar bar = (SeekBar) host.find("seekbar_" + bars[i]);
            // A DPAD_RIGHT key press moves the bar up by exactly its key increment, like a user's
            // step, without needing touch coordinates.
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            host.run(1000);
            // The expected new level: for example, a synced 10 with an increment of 1 must arrive
            // as the single byte 11 and show as "11".
            level += bar.getKeyProgressIncrement();
            assertArrayEquals(new byte[]{(byte) level}, pedal.value(0x20, options[i], -1));
            assertEquals(String.valueOf(level), shown.getText().toString());
        }

        // Mine: the factory reset, once confirmed, goes to the pedal
        host.activity = main;
        host.tap("iv_menu");
        assertTrue(host.activity instanceof NewMineActivity);
        // device info from the sync: name, software main.revise, hardware
        assertEquals("NEBULA", ((TextView) host.find("tv_device_name")).getText().toString());
        assertEquals("2.19", ((TextView) host.find("tv_device_rj")).getText().toString());
        assertEquals("1", ((TextView) host.find("tv_device_yj")).getText().toString());
        host.tap("rl_recover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(1000);
        // Confirming must leave this single byte under option 4. The dialog comes from
        // Robolectric's latest-dialog record, so no other dialog may open between the tap and the
        // click.
        assertArrayEquals(new byte[]{0x5A}, pedal.value(0x20, 4, -1));

        // the connection: disconnect hides the pedal; the empty slot leads back to the pedal list
        host.tap("tv_connect");
        assertEquals(View.GONE, host.find("rl_device_detail").getVisibility());
        assertEquals(View.VISIBLE, host.find("ll_un_select").getVisibility());
        // Beyond the views, the shared connection singleton must no longer hold a device.
        assertNull(InitializedEntity.getInstance(host.activity).getBleDevice());
        host.tap("ll_un_select");
        assertTrue(host.activity instanceof BluthPageActivity);
    }
}
