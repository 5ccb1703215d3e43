package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.ui.PlayMidiActivity;
import com.dalnolix.natasha.ui.PresetDrumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** The drummer on the pedal: a pattern picked in the preset list, then its editor. */
@RunWith(RobolectricTestRunner.class)
public class NebulaDrummerTest {

    @Test
    public void pickADrumPatternOnThePedal() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        host.tap("rv_blueth:" + StartTest.row(host, "NEBULA"));
        host.tap("home_3");
        host.tap("ll_midi");
        assertTrue(host.activity instanceof PresetDrumActivity);
        host.tap("rv_preset:1");
        assertEquals(1, StandInPedal.named("NEBULA").value(0x2F, 7, -1)[0]);
        host.tap("tv_my_music");
        assertTrue(host.activity instanceof PlayMidiActivity);
    }
}
