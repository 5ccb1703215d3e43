package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalnolix.natasha.ui.NewEffectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** "My music" on a plain NEBULA writes a new default preset after the pedal's own and selects it. */
@RunWith(RobolectricTestRunner.class)
public class NebulaMyMusicTest {

    @Test
    public void myMusicWritesANewPreset() throws Exception {
        Host host = new Host().home("NEBULA");
        StandInPedal pedal = StandInPedal.named("NEBULA");
        host.tap("home_1");
        assertTrue(host.activity instanceof NewEffectorActivity);

        host.tap("tv_my_music");
        // Polls up to 100 times at 100 ms each, about 10 s, and stops early once the pedal's
        // current-preset byte reads 4, since that marker is the last write.
        for (int i = 0; i < 100 && pedal.value(0x25, 4, -1)[0] != 4; i++) {
            host.run(100);
        }
        // the end marker makes preset 4 current; before it came the name and the EQ with its 8 bands
        assertEquals(4, pedal.value(0x25, 4, -1)[0]);
        String name = host.app.getString(R.string.custom_prefix);
        assertEquals(name, new String(pedal.value(0x25, 1, 4)).trim());
        // 41 bytes: one leading byte plus 5 bytes for each of the 8 bands.
        assertEquals(1 + 8 * 5, pedal.value(0x2D, 0, 4).length);
        assertEquals(name, ((TextView) host.find("tv_title_name")).getText().toString());
    }
}
