package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.adapter.NewPresetAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** NEBULA home grid: a tap on a preset makes it the pedal's current one; names and colours come from the sync. */
@RunWith(RobolectricTestRunner.class)
public class NebulaPresetTest {

    @Test
    public void tapAPresetMakesItCurrentOnThePedal() throws Exception {
        Host host = new Host().home("NEBULA");
        StandInPedal pedal = StandInPedal.named("NEBULA");
        // Slot 0 is current after the sync, so the tap below makes a real change.
        assertEquals(0, pedal.value(0x25, 4, -1)[0]);

        host.tap("rv_music_type:1");
        assertEquals(1, pedal.value(0x25, 4, -1)[0]);
        RecyclerView grid = (RecyclerView) host.find("rv_music_type");
        assertTrue(((NewPresetAdapter) grid.getAdapter()).getData().get(1).isSelect());
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(new String(pedal.value(0x25, 1, 1)).trim(), ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        byte[] rgb = pedal.value(0x25, 6, 1);
        // Packs the three colour bytes into an opaque ARGB int; the & 0xFF undoes sign extension,
        // so {0x12, 0x34, 0x56} gives 0xFF123456 and a byte like 0x80 cannot spill into the higher
        // channels.
        assertEquals(0xFF000000 | (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF,
                ((TextView) row.findViewById(R.id.tv_number)).getCurrentTextColor());
    }
}
