package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.utils.EQ.RecycleViewOnDragListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

import java.util.Arrays;
import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Type-2 home: the pedal's volumes show and move; EQ presets are picked, dragged and removed. */
@RunWith(RobolectricTestRunner.class)
public class Ns3HomeTest {

    @Test
    public void volumesAndEqPresets() throws Exception {
        Host host = new Host().home("NATASHA-NS3");
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        assertEquals(String.valueOf(pedal.value(0x0C, 4, -1)[0]), host.text("_music_volume"));

        tapArc(host, "mic_seek_bar", 0.25f);
        tapArc(host, "v_seek_bar", 0.75f);
        tapArc(host, "_seek_bar", 0.5f);
        // the pedal is in transparent mode (1): a pedal other than NB keeps its mic volume locked
        assertArrayEquals(pedal.value(0x0C, 3, -1), last(pedal, 0x0C, 3));
        assertArrayEquals(new byte[]{75}, last(pedal, 0x0C, 2));
        assertArrayEquals(new byte[]{50}, last(pedal, 0x0C, 4));
        assertEquals("50", host.text("_music_volume"));

        // the second preset: the pedal switches to it and is asked for its EQ
        host.tap("rv_music_type:1");
        assertArrayEquals(new byte[]{2}, last(pedal, 0x0A, 1));
        assertArrayEquals(new byte[]{2}, last(pedal, 0x0A, 2));

        // a custom EQ dropped on the first preset is saved into it; one dropped on the bar is gone
        RecyclerView custom = (RecyclerView) host.find("rv_custom_music_type");
        drag(host, custom, 2, host.find("rv_music_type"), 0);
        assertEquals(1, last(pedal, 0x0A, 3)[0]);
        drag(host, custom, 3, host.find("eq_remove_bar"), -1);
        assertEquals(3, custom.getAdapter().getItemCount());
    }

    /** The payload of the last frame the pedal received with this control and option (either framing). */
    static byte[] last(StandInPedal pedal, int ctl, int opt) {
        List<byte[]> frames = pedal.received();
        for (int i = frames.size() - 1; i >= 0; i--) {
            byte[] f = frames.get(i);
            if ((f[2] & 0x7F) == ctl && f[3] == opt) {
                return Arrays.copyOfRange(f, 6, f.length - 2);
            }
        }
        throw new AssertionError("no frame " + ctl + "/" + opt);
    }

    /** A tap on an arc seek bar at this fraction of its sweep (from 135 degrees, 270 long). */
    static void tapArc(Host host, String id, float fraction) throws Exception {
        View bar = host.find(id);
        float r = Math.min(bar.getWidth(), bar.getHeight()) / 2f
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, bar.getResources().getDisplayMetrics());
        double a = Math.toRadians(135 + 270 * fraction);
        touch(host, bar, bar.getWidth() / 2f + r * (float) Math.cos(a), bar.getHeight() / 2f + r * (float) Math.sin(a), 50);
        Thread.sleep(200); // the send waits for a debounce timer
        host.run(500);
    }

    static void touch(Host host, View view, float x, float y, long hold) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.run(hold);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        host.run(100);
    }

    /** A long press on a row starts the drag; then the drag's events, dropped on a row of to (or on to itself). */
    static void drag(Host host, RecyclerView from, int row, View to, int toRow) throws Exception {
        RecyclerView.ViewHolder vh = from.findViewHolderForAdapterPosition(row);
        long t = SystemClock.uptimeMillis();
        float x = vh.itemView.getX() + 10, y = vh.itemView.getY() + 10;
        from.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.run(1000);
        from.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        Object state = new RecycleViewOnDragListener.DragData(from, vh);
        View[] targets = {host.find("rv_music_type"), host.find("rv_custom_music_type"), host.find("eq_remove_bar")};
        for (View v : targets) {
            v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(state).build());
        }
        assertEquals(View.VISIBLE, host.find("eq_remove_bar").getVisibility());
        View over = toRow < 0 ? null : ((RecyclerView) to).findViewHolderForAdapterPosition(toRow).itemView;
        to.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(state)
                .setX(over == null ? 1 : over.getX() + 10).setY(over == null ? 1 : over.getY() + 10).build());
        for (View v : targets) {
            v.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(state).build());
        }
        host.run(1000);
    }
}
