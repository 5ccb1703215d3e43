package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.aa.viewdemo.BezierView;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.entity.EQEntity;
import com.dalnolix.natasha.entity.EQPointDTO;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Custom EQ of a type-2 pedal, on each tab (and a Rocker's electric guitar tab): a band dragged goes to the pedal, undo puts it back, redo again. */
@RunWith(RobolectricTestRunner.class)
public class CustomEqDragTest {

    @Test
    public void dragUndoRedo() throws Exception {
        StandInPedal.add(new StandInPedal("5A:00:00:00:00:05", "NBSG-Rocker", 2));
        Host host = new Host().home("NATASHA-NS3");
        Activity home = host.activity;
        host.tap("btn_custom_eq");
        // the guitar (MAIN_EQ), pickup (MIC_EQ) and howl (NOTCH_EQ) tabs, then a Rocker's electric guitar tab
        // (ELECTRIC_EQ, on the notch bands): band 4 (option 0x13) dragged down
        int[] controls = {0x02, 0x01, 0x03, 0x0F};
        for (int step = 0; step < 4; step++) {
            int tab = Math.min(step, 2);
            if (step == 3) {
                host.activity = home;
                host.tap("layout_mine");
                MineHubTest.reconnect(host, "NBSG-Rocker");
                // on the Rocker's home the user picks a custom EQ (EQ mode 0), then English on the mine tab: the screen is rebuilt
                host.tap("layout_home");
                host.tap("rv_custom_music_type:1");
                host.tap("layout_mine");
                host.tap("ll_check_language");
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
                host.run(3000);
                host.activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().filter(a -> a instanceof NewMainActivity).reduce((a, b) -> b).get();
                // its home EQ grids are bound again: a custom EQ tapped there is selected, a preset tapped switches the pedal to it
                assertEquals(4, ((RecyclerView) host.find("rv_music_type")).getChildCount());
                assertTrue(((RecyclerView) host.find("rv_custom_music_type")).getChildCount() > 2);
                host.tap("rv_custom_music_type:2");
                assertTrue(((MusicTypeAdapter) ((RecyclerView) host.find("rv_custom_music_type")).getAdapter()).getData().get(2).isSelected());
                host.tap("rv_music_type:1");
                assertArrayEquals(new byte[]{2}, Ns3HomeTest.last(StandInPedal.named("NBSG-Rocker"), 0x0A, 1));
                host.tap("btn_custom_eq");
            }
            StandInPedal pedal = StandInPedal.named(step < 3 ? "NATASHA-NS3" : "NBSG-Rocker");
            ViewPager pager = (ViewPager) host.find("viewpager");
            ((CommonNavigator) ((MagicIndicator) host.find("title_view")).getNavigator()).getTitleContainer().getChildAt(tab).performClick();
            host.run(1000);
            BezierView bezier = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.bezierView);
            EQEntity eq = EQManager.getInstance(host.activity).getCurrentEQ();
            EQPointDTO band = (tab == 0 ? eq.getMainEQLIST() : tab == 1 ? eq.getMicEQLIST() : eq.getNotchEQLIST()).get(3);
            float gain = band.getGainDB();
            int control = controls[step];
            drag(host, bezier, band, () -> band(pedal, control)[1] < gain - 1);
            float[] moved = band(pedal, control);
            assertTrue(moved[1] < gain - 1);
            host.tap("eq_revoke");
            assertEquals(gain, band(pedal, control)[1], 0.05f);
            host.tap("eq_recover");
            assertArrayEquals(moved, band(pedal, control), 0.05f);
            host.tap("eq_revoke");
            assertEquals(gain, band(pedal, control)[1], 0.05f);
        }
    }

    /** Drags band 4's point 60 px down and lets the app run until the pedal got it (a send may wait for a debounce timer). */
    static void drag(Host host, BezierView bezier, EQPointDTO band, BooleanSupplier sent) throws Exception {
        Point at = bezier.convertEQToXY(new EQPoint("3", band.getGainDB(), band.getQ(), band.getCenterFreq()));
        long t = SystemClock.uptimeMillis();
        bezier.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.getX(), at.getY(), 0));
        bezier.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, at.getX(), at.getY() + 60, 0));
        bezier.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at.getX(), at.getY() + 60, 0));
        for (int i = 0; i < 50 && !sent.getAsBoolean(); i++) {
            Thread.sleep(100);
            host.run(100);
        }
    }

    /** Band 4 of this EQ as the pedal last got it: Q, gain, frequency (none yet: 0 dB). */
    private static float[] band(StandInPedal pedal, int control) {
        try {
            ByteBuffer b = ByteBuffer.wrap(Ns3HomeTest.last(pedal, control, 0x13)).order(ByteOrder.LITTLE_ENDIAN);
            return new float[]{b.getFloat(), b.getFloat(), b.getFloat()};
        } catch (AssertionError none) {
            return new float[3];
        }
    }
}
