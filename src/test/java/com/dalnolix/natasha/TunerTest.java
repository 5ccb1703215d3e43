/*
 * Feeds the tuner screen a synthetic sine through Robolectric's AudioRecord shadow and checks the
 * note, cents and advice it shows. It then turns the tuning-type wheel and checks that the label
 * changes while the note stays. A second case denies the microphone and expects a permission
 * dialog whose negative button closes the screen. tone must be installed before the activity
 * starts, and listen keeps real time and the main looper moving together, because the fake
 * microphone sleeps to match its sample rate.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalnolix.natasha.ui.TurnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;

/** The tuner: a tone at the microphone shows its note and cents; the tuning type can be switched. */
@RunWith(RobolectricTestRunner.class)
public class TunerTest {

    @Test
    public void aToneShowsItsNoteAndCentsInTheChosenTuning() throws Exception {
        // 1200 × log2(112 / 110) ≈ 31.2, which gives the cents shown.
        tone(112.0); // A2 (110 Hz) and 31.2 cents
        Host host = new Host();
        host.start(new Intent(host.app, TurnerActivity.class));
        listen(host, 3000);
        assertEquals("A2", host.text("stype_view") + host.text("snumber_view"));
        assertEquals("31.20c", host.text("scc_view"));
        assertEquals(host.app.getString(R.string.relax), host.text("sinfo_view"));

        // turn the wheel two rows down to the first tuning type and confirm
        host.tap("ll_guitar");
        View popup = shadowOf(host.app).getLatestPopupWindow().getContentView();
        View wheel = popup.findViewById(R.id.address);
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // A drag of 40% of the wheel's height within 50 ms of the press turns the wheel; both
        // touches share x = 10, so it reads as a purely vertical move.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y + wheel.getHeight() * 0.4f, 0));
        popup.findViewById(R.id.img_guanbi).performClick();
        listen(host, 2000);
        assertEquals(host.app.getResources().getStringArray(R.array.turner_type)[0], host.text("tv_guitar"));
        assertEquals("A2", host.text("stype_view") + host.text("snumber_view"));
    }

    @Test
    public void withoutTheMicrophoneTheScreenAsksAndCloses() throws Exception {
        Host host = new Host();
        shadowOf(host.app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        host.start(new Intent(host.app, TurnerActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.app.getString(R.string.record_permission), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run(100);
        assertTrue(host.activity.isFinishing());
    }

    static void listen(Host host, long ms) throws Exception {
        // Alternates 10 ms of real sleep with 10 ms of looper time, so 3000 ms means 300 rounds in
        // which the audio thread can deliver samples and the screen can show them.
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(10);
            host.run(10);
        }
    }


    /** The microphone hears a sine of this frequency, at the pace of real time. */
    static void tone(double hz) {
        // An array so the lambda can advance it; because it lives outside the provider, the sine's
        // phase carries on across each new source.
        long[] sample = {0}; // the shadow asks for a source at each read
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int bytes, boolean blocking) {
                ByteBuffer out = ByteBuffer.wrap(data, offset, bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < bytes / 2; i++, sample[0]++) {
                    out.putShort((short) (12000 * Math.sin(2 * Math.PI * hz * sample[0] / 44100)));
                }
                try {
                    // Sleeps as long as the samples last at 44,100 per second; for example, 2,048
                    // samples take 46 ms.
                    Thread.sleep(bytes / 2 * 1000L / 44100);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Returns the number of bytes actually written, always even; for example, a
                // request for 4,097 bytes gets 4,096.
                return bytes / 2 * 2;
            }
        });
    }
}
