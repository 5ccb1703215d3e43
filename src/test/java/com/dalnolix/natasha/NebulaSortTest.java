package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.ui.SortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Sorting: dragging the first preset below the second swaps both slots on the pedal. */
@RunWith(RobolectricTestRunner.class)
public class NebulaSortTest {

    @Test
    public void dragAPresetDownSwapsItOnThePedal() throws Exception {
        Host host = new Host().home("NEBULA");
        StandInPedal pedal = StandInPedal.named("NEBULA");
        String first = new String(pedal.value(0x25, 1, 0)).trim();
        String second = new String(pedal.value(0x25, 1, 1)).trim();
        host.tap("tv_sort");
        assertTrue(host.activity instanceof SortActivity);

        // what a drag of row 0 onto row 1 does through the list's ItemTouchHelper
        RecyclerView list = (RecyclerView) host.find("rv_preset_list");
        // The callback sits in a private field of ItemTouchHelper, so reflection reads it; this
        // breaks if the library renames the field or if the helper is not the list's first item
        // decoration.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, row, list.findViewHolderForAdapterPosition(1));
        // clearView follows onMove as it does at the end of a real drag; the 5 s run then gives
        // the resulting writes time to reach the pedal.
        drag.clearView(list, row);
        host.run(5000);

        assertEquals(second, new String(pedal.value(0x25, 1, 0)).trim());
        assertEquals(first, new String(pedal.value(0x25, 1, 1)).trim());
        assertEquals(second, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
    }
}
