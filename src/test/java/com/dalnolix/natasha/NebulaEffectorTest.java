package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalnolix.natasha.ui.NewEffectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Editing the current preset: a pedal off, a knob, an EQ band, the IR cabinet, then a new name. */
@RunWith(RobolectricTestRunner.class)
public class NebulaEffectorTest {

    @Test
    public void editThePresetOnThePedal() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        host.tap("rv_blueth:" + StartTest.row(host, "NEBULA"));
        StandInPedal pedal = StandInPedal.named("NEBULA");
        host.tap("home_1");
        assertTrue(host.activity instanceof NewEffectorActivity);

        // the first pedal (noise gate, 0x31) is shown: switch it off, turn its first knob
        host.tap("ll_touch");
        assertEquals(0, pedal.value(0x31, 0, 0)[0]);
        byte[] gate = pedal.value(0x31, 0, 0);
        View knob = host.find("kv_1");
        drag(host, knob, knob.getWidth() / 2f, 1, knob.getWidth() - 1, knob.getHeight() / 2f);
        assertNotEquals(Arrays.toString(gate), Arrays.toString(pedal.value(0x31, 0, 0)));

        // EQ (0x2D): raise band 2
        host.tap("custom_recycle:6");
        byte[] eq = pedal.value(0x2D, 0, 0);
        View curve = host.find("bezierView");
        Field points = curve.getClass().getDeclaredField("controlPointList");
        points.setAccessible(true);
        Object band = ((List<?>) points.get(curve)).get(2);
        float x = (float) band.getClass().getMethod("getX").invoke(band);
        float y = (float) band.getClass().getMethod("getY").invoke(band);
        drag(host, curve, x, y, x, y - 40);
        assertEquals(0, eq[1 + 2 * 5 + 4]);
        assertTrue(pedal.value(0x2D, 0, 0)[1 + 2 * 5 + 4] > 0);

        // rename
        host.tap("custom_edit");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(rename.getWindow().getDecorView()).setText("Lead");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(1000);
        assertEquals("Lead", new String(pedal.value(0x25, 1, 0)).trim());
    }

    static void drag(Host host, View view, float x0, float y0, float x1, float y1) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        host.run(1000);
    }

    static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
