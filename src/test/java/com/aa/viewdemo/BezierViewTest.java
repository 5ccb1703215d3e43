/*
 * Lays a BezierView out at 720x400 under Robolectric, gives it one band at 1000 Hz and +6 dB, then
 * maps the band to a point and back. The measure and layout calls come first because the mapping
 * depends on the view's size.
 */
package com.aa.viewdemo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalnolix.natasha.view.EQPoint;
import com.dalnolix.natasha.view.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The EQ curve's mapping between a band (Hz, dB) and its point on the table, both ways. */
@RunWith(RobolectricTestRunner.class)
public class BezierViewTest {

    @Test
    public void bandMapsToThePointAndBack() {
        BezierView view = new BezierView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
        ArrayList<EQPoint> bands = new ArrayList<>();
        bands.add(new EQPoint("0", 6f, 0.707f, 1000f));
        view.setInitPoint("main", bands);

        // Expected y: the table is 400 - 2 * 60 = 280 px high, and +6 dB lies 280 / 4 = 70 px
        // below its top at 60, so y is 130.
        Point xy = view.convertEQToXY(bands.get(0));
        // 0 dB is the middle of the 400 px table (60 px padding), +12 dB its top: +6 dB is a quarter down.
        assertEquals(60 + 280 / 4f, xy.getY(), 0.01f);
        Point back = view.convertXYToEQ(xy);
        // The frequency may differ by 1 Hz after the round trip; the gain must match within 0.01
        // dB.
        assertEquals(1000f, back.getX(), 1f);
        assertEquals(6f, back.getY(), 0.01f);
    }
}
