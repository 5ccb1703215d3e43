package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.PlayMidiActivity;
import com.dalnolix.natasha.ui.PresetDrumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** The drummer on the pedal: a pattern picked in the preset list, then in its editor a slot emptied, given a style, filled and played. */
@RunWith(RobolectricTestRunner.class)
public class NebulaDrummerTest {

    @Test
    public void pickADrumPatternOnThePedal() throws Exception {
        Host host = new Host().home("NEBULA");
        host.tap("home_3");
        host.tap("ll_midi");
        assertTrue(host.activity instanceof PresetDrumActivity);
        StandInPedal pedal = StandInPedal.named("NEBULA");
        host.tap("rv_preset:1");
        assertEquals(1, pedal.value(0x2F, 7, -1)[0]);
        host.tap("tv_my_music");
        assertTrue(host.activity instanceof PlayMidiActivity);

        // slot 1 (row 0) holds loops: empty it, then pick the third style (rock)
        host.tap("rv_style_list:0");
        assertEquals(0, pedal.value(0x2F, 7, -1)[0]);
        host.tap("iv_clear");
        host.tap("rv_style:2");
        String rock = InitializedEntity.getStyleName(2);
        assertEquals(rock, text(host, "rv_style", 2, R.id.tv_style));
        assertEquals(rock + " (4/4)", text(host, "rv_style_list", 0, R.id.tv_name));
        // tick its second pattern: slot 0 = [bpm, style 2, 1 loop, pattern 1, count 0]; play, then pause it
        tap(host, "rv_drum_position", 1, R.id.cb_select);
        assertEquals("[2, 1, 1, 0]", Arrays.toString(Arrays.copyOfRange(pedal.value(0x2F, 4, 0), 1, 5)));
        tap(host, "rv_drum_position", 1, R.id.iv_play);
        assertEquals("[0, 1, 2, 1, 1]", Arrays.toString(pedal.value(0x2F, 1, -1)));
        tap(host, "rv_drum_position", 1, R.id.iv_play);
        assertEquals("[0, 0, 2, 1, 1]", Arrays.toString(pedal.value(0x2F, 1, -1)));
        // the second kit, the slot emptied: its second pattern is that kit's, 1 * 5 + 1
        host.tap("rv_drum:1");
        host.tap("iv_clear");
        tap(host, "rv_drum_position", 1, R.id.cb_select);
        assertEquals("[2, 1, 6, 0]", Arrays.toString(Arrays.copyOfRange(pedal.value(0x2F, 4, 0), 1, 5)));
        // the metronome (style 6) has one row only: play it after the second pattern, in 4/4
        host.tap("iv_clear");
        host.tap("rv_style:6");
        tap(host, "rv_drum_position", 0, R.id.iv_play);
        assertEquals("[0, 1, 100, 2, 1]", Arrays.toString(pedal.value(0x2F, 1, -1)));
    }

    static View item(Host host, String list, int row) throws Exception {
        RecyclerView rv = (RecyclerView) host.find(list);
        rv.scrollToPosition(row);
        host.run(100);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    static String text(Host host, String list, int row, int id) throws Exception {
        return ((TextView) item(host, list, row).findViewById(id)).getText().toString();
    }

    static void tap(Host host, String list, int row, int id) throws Exception {
        item(host, list, row).findViewById(id).performClick();
        host.run(1000);
    }
}
