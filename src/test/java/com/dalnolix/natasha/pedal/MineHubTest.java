/*
 * Walks the mine hub of an app started on an NS3 pedal. It covers the connection card, the version
 * screen and the tutorial list, then uses reconnect to reach an NSX factory reset and an added NB
 * pedal's country choice and reset. reconnect closes the link and picks the named pedal from the
 * pairing list, and confirm accepts the latest dialog. The test keeps the hub activity and sets
 * host.activity back to it after each step that opens another screen.
 */
package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.adapter.BluthListAapter;
import com.dalnolix.natasha.ble.BleRssiDevice;
import com.dalnolix.natasha.ui.VersionMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/**
 * Mine hub: a pedal's connection card, the version screen and the tutorial videos; closed, the card leads
 * to another pedal: an NSX's factory reset, then an NB pedal's country and its reset (both after a confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class MineHubTest {

    @Test
    public void connectionVersionTutorialsCountryAndReset() throws Exception {
        Host host = new Host().home("NATASHA-NS3");
        // tap returns the activity it acted on, which is kept to come back to.
        Activity main = host.tap("layout_mine");
        assertEquals(View.VISIBLE, host.find("connection_blue").getVisibility());
        assertTrue(host.text("bluth_name").startsWith("NATASHA-NS3"));

        host.tap("ll_version");
        assertTrue(host.activity instanceof VersionMessageActivity);

        host.activity = main;
        // The video entry stays hidden until both the tutorial section and its group are opened.
        assertFalse(host.find("G0Pro4").isShown());
        host.tap("rl_tutorial");
        host.tap("rl_g0pro");
        assertTrue(host.find("G0Pro4").isShown());
        host.tap("G0Pro4");
        // The tapped entry opens a screen whose intent carries the video address.
        assertEquals("https://bucket.media.example/other/G0Pro4.mp4", host.activity.getIntent().getStringExtra("video_url"));

        host.activity = main;
        reconnect(host, "NATASHA NSX");
        host.tap("bluth_reset");
        confirm(host);
        // The NSX reset goes out as control 0x06, option 7, with an empty payload.
        assertArrayEquals(new byte[0], Ns3HomeTest.last(StandInPedal.named("NATASHA NSX"), 0x06, 7));

        StandInPedal nb = new StandInPedal("5A:00:00:00:00:04", "NATASHA-NB", 2);
        StandInPedal.add(nb);
        reconnect(host, "NATASHA-NB");
        host.tap("iv_qy");
        // Picks the second item in the country dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        host.run(1000);
        assertArrayEquals(new byte[]{1}, Ns3HomeTest.last(nb, 0x0C, 0x0B)); // Japan

        host.tap("bluth_reset");
        confirm(host);
        // the app asks for the serial number and hands it back to reset
        assertArrayEquals(nb.value(0x0C, 6, -1), Ns3HomeTest.last(nb, 0x0C, 7));
    }

    static void confirm(Host host) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the send after the confirm time to reach the pedal.
        host.run(3000);
    }

    /** Closes the link; the pairing card that shows instead leads to the device page: the named pedal's hub. */
    static void reconnect(Host host, String name) throws Exception {
        host.tap("bluth_close");
        assertEquals(View.VISIBLE, host.find("default_blue").getVisibility());
        host.tap("default_blue");
        // Read after the card opens the device page. Rows are matched by exact name.
        List<BleRssiDevice> found = ((BluthListAapter) ((RecyclerView) host.find("rv_blueth")).getAdapter()).getData();
        for (int i = 0; i < found.size(); i++) {
            if (name.equals(found.get(i).getBleName())) {
                // If no row matches, none is tapped and the name check below fails.
                host.tap("rv_blueth:" + i);
                break;
            }
        }
        host.tap("layout_mine");
        assertTrue(host.text("bluth_name").startsWith(name));
    }
}
