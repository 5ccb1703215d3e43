package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.ui.VersionMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Mine hub of a type-2 pedal: its connection card, the factory reset after a confirm, the version screen. */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {

    @Test
    public void connectionResetAndVersion() throws Exception {
        Host host = Ns3HomeTest.home("NATASHA-NS3");
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        host.tap("layout_mine");
        assertEquals(View.VISIBLE, host.find("connection_blue").getVisibility());
        assertTrue(Ns3HomeTest.text(host, "bluth_name").startsWith("NATASHA-NS3"));

        host.tap("bluth_reset");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(3000);
        // the app asks for the serial number and hands it back to reset
        assertArrayEquals(pedal.value(0x0C, 6, -1), Ns3HomeTest.last(pedal, 0x0C, 7));

        host.tap("ll_version");
        assertTrue(host.activity instanceof VersionMessageActivity);
    }
}
