package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnolix.natasha.ui.fragment.MusicControlFragment;
import com.dalnolix.natasha.ui.fragment.NewMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** From the launcher icon to the home tab of a pedal outside the NEBULA family, with its volumes. */
@RunWith(RobolectricTestRunner.class)
public class StartOtherPedalTest {

    @Test
    public void launchPickAnNs3AndSeeItsHome() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        host.tap("rv_blueth:" + StartTest.row(host, "NATASHA-NS3"));

        assertTrue(host.activity instanceof NewMainActivity);
        Fragment main = ((NewMainActivity) host.activity).getSupportFragmentManager().getFragments().get(0);
        assertTrue(main instanceof NewMainFragment);
        assertTrue(main.getChildFragmentManager().getFragments().get(0) instanceof MusicControlFragment);
        // the main volume the pedal sent in its init data
        int volume = StandInPedal.named("NATASHA-NS3").value(0x0C, 4, -1)[0];
        assertEquals(String.valueOf(volume), ((TextView) host.find("_music_volume")).getText().toString());
    }
}
