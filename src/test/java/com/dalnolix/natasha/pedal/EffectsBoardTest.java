/*
 * Works the effects board of an NS3 pedal. A vertical swipe toggles the first effect and sends its
 * switch frame, a knob turn sends something, and the sort screen swaps the first two effects. The
 * sort result is handed back to the board through Robolectric shadows, and then both the board's
 * new order and the chain the pedal stores are checked. swipe and field are helpers; field reads
 * private fields by reflection.
 */
package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.adapter.EffectAdapter;
import com.dalnolix.natasha.ui.EffectSortActivity;
import com.dalnolix.natasha.ui.EffectsActivity;
import com.dalnolix.natasha.utils.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Type-2 effects board: switch an effect, turn a knob, reorder the chain and see the order come back. */
@RunWith(RobolectricTestRunner.class)
public class EffectsBoardTest {

    @Test
    public void switchTurnAndReorderEffects() throws Exception {
        Host host = new Host().home("NATASHA-NS3");
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        host.tap("ll_effects");
        EffectsActivity board = (EffectsActivity) host.activity;
        RecyclerView effects = (RecyclerView) host.find("rv_bottom_pic");
        EffectAdapter adapter = (EffectAdapter) effects.getAdapter();

        // a swipe down on the first effect switches it off
        int control = adapter.getData().get(0).getEffectControl();
        boolean on = adapter.getData().get(0).getState();
        // The swipe goes down when the effect is on and up when it is off, so it always flips the
        // state.
        swipe(host, effects, 0, on);
        assertEquals(!on, adapter.getData().get(0).getState());
        byte[] sw = Ns3HomeTest.last(pedal, control, 0x00);
        // The last byte of the switch frame is the new state: 0 after switching off, 1 after
        // switching on.
        assertEquals(on ? 0 : 1, sw[sw.length - 1]);

        int before = pedal.received().size();
        NsxHomeTest.knob(host, 1, -100);
        // This only checks that the knob sent at least one frame.
        assertTrue(pedal.received().size() > before);

        // the sort screen: the first two effects swap, the pedal gets the new chain, the board shows it
        String first = adapter.getData().get(0).getEnName(), second = adapter.getData().get(1).getEnName();
        Ns3HomeTest.touch(host, host.find("iv_sort_btn"), 5, 5, 50);
        EffectSortActivity sort = (EffectSortActivity) host.activity;
        RecyclerView list = (RecyclerView) host.find("rv_effects_sort");
        // The drag callback is taken from private fields, first EffectSortActivity's
        // mItemTouchHelper and then ItemTouchHelper's mCallback. This lets rows be swapped by
        // calling onMove instead of by a touch drag.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(field(sort, "mItemTouchHelper"), "mCallback");
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        Ns3HomeTest.touch(host, host.find("tv_confirm"), 5, 5, 50);
        // The sort screen's result is delivered to the board by hand, since these activities don't
        // return results by themselves.
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivityForResult().intent,
                shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        host.activity = board;
        host.run(500);
        assertEquals(second, adapter.getData().get(0).getEnName());
        assertEquals(first, adapter.getData().get(1).getEnName());
        // the chain order as the pedal holds it: sort numbers, first two and next two swapped
        StringBuilder order = new StringBuilder();
        // Each sort number is appended as it prints, so this relies on single digits. The "5" is
        // appended, but the expected string writes its own "05".
        adapter.getData().forEach(e -> order.append(e.getSortNum()));
        order.append("5");
        // For example, sort numbers 1, 2, 3, 4 give "12345" and expect "21430500": the first pair
        // and the second pair swapped, then 05 and 00.
        assertEquals("" + order.charAt(1) + order.charAt(0) + order.charAt(3) + order.charAt(2) + "05" + "00",
                ByteUtils.toHexString(pedal.value(0x0D, 0, -1)));
    }

    /** A vertical swipe on an effect of the board: down switches it off, up on. */
    static void swipe(Host host, RecyclerView effects, int row, boolean down) throws Exception {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null.
        View item = effects.findViewHolderForAdapterPosition(row).itemView;
        long t = SystemClock.uptimeMillis();
        // Starts 10 px inside the row and moves 100 px down or up.
        float x = item.getX() + 10, y = item.getY() + 10, to = y + (down ? 100 : -100);
        effects.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        effects.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        effects.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, to, 0));
        host.run(500);
    }

    static Object field(Object owner, String name) throws Exception {
        // Looks only in the runtime class itself, not its superclasses; a missing field throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
