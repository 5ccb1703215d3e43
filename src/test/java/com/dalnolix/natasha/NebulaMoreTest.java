package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.dalnolix.natasha.ui.MetronomeActivity;
import com.dalnolix.natasha.ui.MoreActivity;
import com.dalnolix.natasha.ui.NewMineActivity;
import com.dalnolix.natasha.ui.TurnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** More opens the tuner and the metronome; Mine sends the factory reset. */
@RunWith(RobolectricTestRunner.class)
public class NebulaMoreTest {

    @Test
    public void moreOpensTunerAndMetronome() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        host.tap("rv_blueth:" + StartTest.row(host, "NEBULA"));
        Activity main = host.activity;
        host.tap("home_4");
        Activity more = host.activity;
        assertTrue(more instanceof MoreActivity);
        host.tap("rl_tuner");
        assertTrue(host.activity instanceof TurnerActivity);
        host.activity = more;
        host.tap("rl_metro");
        assertTrue(host.activity instanceof MetronomeActivity);

        // Mine: the factory reset, once confirmed, goes to the pedal
        host.activity = main;
        host.tap("iv_menu");
        assertTrue(host.activity instanceof NewMineActivity);
        host.tap("rl_recover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(1000);
        assertArrayEquals(new byte[]{0x5A}, StandInPedal.named("NEBULA").value(0x20, 4, -1));
    }
}
