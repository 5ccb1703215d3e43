package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dalnolix.natasha.ui.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import apistandin.ApiStandIn;
import cn.com.heaton.blelibrary.ble.StandInPedal;

/** A NEBULA waiting in its update mode is offered newer firmware while it syncs, and takes it in chunks closed by the CRC. */
@RunWith(RobolectricTestRunner.class)
public class NebulaFirmwareTest {

    @Test
    public void updateThePedalsFirmware() throws Exception {
        Host host = new Host();
        // any file the API stand-in serves will do as an image
        String url = System.getProperty("natasha.api.url") + "files/standin.crt";
        ApiStandIn.setFirmware("NEBULA", 2, 20, "1", url, "1");
        StandInPedal pedal = StandInPedal.named("NEBULA");
        pedal.put(0x20, 2, -1, new byte[]{0});
        host.home("NEBULA");
        assertTrue(host.activity instanceof LoadingActivity);

        AlertDialog offer = (AlertDialog) waitFor(host, AlertDialog.class);
        assertEquals(host.app.getString(R.string.new_version) + ":2.20", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog done = waitFor(host, androidx.appcompat.app.AlertDialog.class);
        assertEquals(host.app.getString(R.string.update_success), ((TextView) done.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get()).getProgress() > 0);

        // the chunks (offset, data) carry the image; the last one (FF FF FF FF) its CRC, which the pedal checked
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (byte[] frame : pedal.received()) {
            if ((frame[2] & 0xFF) == 0xA1 && frame[3] == 1 && frame[5] != (byte) 0xFF) {
                assertEquals(image.size(), (frame[7] & 0xFF) << 8 | frame[8] & 0xFF);
                image.write(frame, 9, frame.length - 10);
            }
        }
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), image.toByteArray());
        }

        // the user closes the update, picks the pedal again, accepts the offer once more and goes Back at once
        ((androidx.appcompat.app.AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(3000);
        host.tap("rv_blueth:0");
        long starts = pedal.received().stream().filter(f -> (f[2] & 0x7F) == 0x21 && f[3] == 0).count();
        long progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
        ((AlertDialog) waitFor(host, AlertDialog.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.leave();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            host.run(100);
        }
        // the firmware read meanwhile starts no update on the pedal (0x21 option 0) and shows no progress dialog
        assertEquals(starts, pedal.received().stream().filter(f -> (f[2] & 0x7F) == 0x21 && f[3] == 0).count());
        assertEquals(progress, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count());
    }

    private static Dialog waitFor(Host host, Class<? extends Dialog> type) throws Exception {
        for (int i = 0; i < 300; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
            host.run(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + host.activity.getClass().getSimpleName());
    }
}
