package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.ui.NewLoopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** The looper on the pedal: record, stop recording, play, stop. */
@RunWith(RobolectricTestRunner.class)
public class NebulaLooperTest {

    @Test
    public void recordThenPlayTheLoopOnThePedal() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        host.tap("rv_blueth:" + StartTest.row(host, "NEBULA"));
        StandInPedal pedal = StandInPedal.named("NEBULA");
        host.tap("home_3");
        assertTrue(host.activity instanceof NewLoopActivity);

        host.tap("rl_record");
        assertArrayEquals(new byte[]{0, 1}, pedal.value(0x2E, 6, -1));
        host.tap("rl_record");
        assertArrayEquals(new byte[]{0, 2}, pedal.value(0x2E, 6, -1));
        host.tap("ll_loop_play");
        assertArrayEquals(new byte[]{0, 3}, pedal.value(0x2E, 6, -1));
        host.tap("ll_loop_play");
        assertArrayEquals(new byte[]{0, 4}, pedal.value(0x2E, 6, -1));
    }
}
