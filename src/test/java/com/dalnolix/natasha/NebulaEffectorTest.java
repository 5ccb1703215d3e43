package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.ui.NewEffectorActivity;
import com.dalnolix.natasha.view.DeleteRecycleViewOnDragListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Editing the current preset: a pedal off, a knob, an EQ band and its Q, the IR cabinet, a new name, then the chain reordered and cut. */
@RunWith(RobolectricTestRunner.class)
public class NebulaEffectorTest {

    @Test
    public void editThePresetOnThePedal() throws Exception {
        Host host = new Host().home("NEBULA");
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
        float[] band = point(curve, 2);
        float x = band[0];
        float y = band[1];
        drag(host, curve, x, y, x, y - 40);
        assertEquals(0, eq[1 + 2 * 5 + 4]);
        assertTrue(pedal.value(0x2D, 0, 0)[1 + 2 * 5 + 4] > 0);
        // band 2's Q set on the bar stays when band 3 is touched (the bar follows band 3) and when band 2 is dragged again
        View bar = host.find("spring_voice_progress_view");
        float high = bar.getHeight() - bar.getPaddingLeft() - 0.8f * (bar.getHeight() - bar.getPaddingLeft() - bar.getPaddingRight());
        band = point(curve, 2);
        drag(host, curve, band[0], band[1], band[0], band[1]);
        drag(host, bar, bar.getWidth() / 2f, high, bar.getWidth() / 2f, high);
        int q = ((SeekBar) bar).getProgress();
        assertEquals(q, pedal.value(0x2D, 0, 0)[1 + 2 * 5 + 3]);
        band = point(curve, 3);
        drag(host, curve, band[0], band[1], band[0], band[1]);
        assertEquals(q, pedal.value(0x2D, 0, 0)[1 + 2 * 5 + 3]);
        band = point(curve, 2);
        drag(host, curve, band[0], band[1], band[0], band[1] + 10);
        assertEquals(q, pedal.value(0x2D, 0, 0)[1 + 2 * 5 + 3]);

        // IR (0x2C): pick the third cabinet. The chain takes a second tap within 500 ms of wall-clock
        // time as a double tap (pedal on/off), not a pick: let that window pass as a user's pause would.
        Thread.sleep(600);
        host.tap("custom_recycle:5");
        assertNotEquals(2, pedal.value(0x2C, 0, 0)[1]);
        host.tap("ll_ir");
        ListView cabinets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        cabinets.performItemClick(cabinets, 2, 2);
        host.run(1000);
        assertEquals(2, pedal.value(0x2C, 0, 0)[1]);
        assertEquals(cabinets.getItemAtPosition(2).toString(), ((TextView) host.find("tv_ir")).getText().toString());

        // rename
        host.tap("custom_edit");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(rename.getWindow().getDecorView()).setText("Lead");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(1000);
        assertEquals("Lead", new String(pedal.value(0x25, 1, 0)).trim());

        // chain: the compressor (row 1) dropped on the distortion (row 3) swaps them; the overdrive
        // (row 2) dropped on the remove bar leaves an empty slot. Slots go two a byte, low nibble first.
        RecyclerView chain = (RecyclerView) host.find("custom_recycle");
        View bin = host.find("eq_remove_bar");
        String compressor = name(chain, 1), distortion = name(chain, 3);
        assertEquals(View.GONE, bin.getVisibility());
        drop(host, chain, 1, chain, 3);
        drop(host, chain, 2, bin, -1);
        assertEquals(View.GONE, bin.getVisibility());
        assertEquals(Arrays.toString(new byte[]{0x5B, 0x40}), Arrays.toString(Arrays.copyOf(pedal.value(0x25, 2, 0), 2)));
        assertEquals(Arrays.asList(distortion, host.app.getString(R.string.custom_prefix), compressor),
                Arrays.asList(name(chain, 1), name(chain, 2), name(chain, 3)));
    }

    static String name(RecyclerView chain, int row) {
        return ((TextView) chain.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_custom_name1)).getText().toString();
    }

    /**
     * A long press on a chain row starts the drag (the system would carry startDrag's local state);
     * the window then hands out the drag's events, with the drop over row toRow of to, or on to itself.
     */
    static void drop(Host host, RecyclerView chain, int row, View to, int toRow) throws Exception {
        RecyclerView.ViewHolder held = chain.findViewHolderForAdapterPosition(row);
        held.itemView.performLongClick();
        Object state = new DeleteRecycleViewOnDragListener.DragData(chain, held);
        View root = host.activity.getWindow().getDecorView();
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(state).build());
        assertEquals(View.VISIBLE, host.find("eq_remove_bar").getVisibility());
        host.run(100); // the bar shown for the drag is laid out before the finger reaches it
        int[] at = new int[2];
        (toRow < 0 ? to : ((RecyclerView) to).findViewHolderForAdapterPosition(toRow).itemView).getLocationInWindow(at);
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(state).setX(at[0] + 10).setY(at[1] + 10).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(state).build());
        host.run(1000);
    }

    /** The curve's control point (an EQ or notch band) at this index, as x and y. */
    static float[] point(View curve, int index) throws Exception {
        Field points = curve.getClass().getDeclaredField("controlPointList");
        points.setAccessible(true);
        Object band = ((List<?>) points.get(curve)).get(index);
        return new float[] {(float) band.getClass().getMethod("getX").invoke(band), (float) band.getClass().getMethod("getY").invoke(band)};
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
