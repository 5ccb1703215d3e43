package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.ui.CustomeEqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Custom EQ of a type-2 pedal: open it from home, save the EQ under its name (bands by drag: not covered yet). */
@RunWith(RobolectricTestRunner.class)
public class CustomEqTest {

    @Test
    public void openAndSave() throws Exception {
        Host host = Ns3HomeTest.home("NATASHA-NS3");
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        host.tap("btn_custom_eq");
        assertTrue(host.activity instanceof CustomeEqActivity);
        String name = com.dalnolix.natasha.utils.EQ.EQManager.getInstance(host.activity).getCurrentEQ().getName();
        // a preset's EQ is saved under its own name, in its slot
        host.tap("eq_save_bth");
        byte[] saved = Ns3HomeTest.last(pedal, 0x0A, 4);
        assertEquals(1, saved[0]);
        assertEquals(name, new String(saved, 1, saved.length - 1, java.nio.charset.StandardCharsets.UTF_8).trim());
    }
}
