/*
 * Opens the NSX's custom EQ and checks that it shows one page with no undo or save. It then drags
 * band 4 with the shared drag and compares the last frame for control 1 and option 3 with the
 * exact bytes that drag should produce. Type-2 pedals put little-endian floats in their band
 * frames, but the NSX sends big-endian 16-bit integers.
 */
package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.utils.EQ.EQManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Custom EQ of the NSX: the guitar tab alone, no undo or save; a band dragged goes out in the NSX framing. */
@RunWith(RobolectricTestRunner.class)
public class CustomEqNsxTest {

    @Test
    public void dragOnNsx() throws Exception {
        Host host = new Host().home("NATASHA NSX");
        StandInPedal pedal = StandInPedal.named("NATASHA NSX");
        host.tap("btn_custom_eq");
        assertEquals(View.GONE, host.find("eq_revoke").getVisibility());
        assertEquals(View.GONE, host.find("eq_save_bth").getVisibility());
        ViewPager pager = (ViewPager) host.find("viewpager");
        assertEquals(1, pager.getAdapter().getCount());
        BezierView bezier = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.bezierView);
        CustomEqDragTest.drag(host, bezier, EQManager.getInstance(host.activity).getCurrentEQ().getMainEQLIST().get(3),
                () -> pedal.received().stream().anyMatch(f -> f[2] == 0x01 && f[3] == 3));
        // control 1, option the band; Q 1.2 on 0..10240 over 0.25..5, 0 dB dragged to -4.5 dB rounded up, 800 Hz
        assertArrayEquals(new byte[]{0x08, 0x00, (byte) 0xFF, (byte) 0xFC, 0x03, 0x20}, Ns3HomeTest.last(pedal, 0x01, 3));
    }
}
