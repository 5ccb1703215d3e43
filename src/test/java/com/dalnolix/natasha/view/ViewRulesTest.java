/*
 * Lays each custom view out at a fixed size inside a FrameLayout and feeds it synthetic touch
 * sequences, or calls its setters, then checks what its listener reported. One themed activity
 * hosts every view, and each test appends listener callbacks to a shared list, then compares that
 * list with the expected sequence. A view must pass through laidOut before touch, so it has a size
 * against which the touch coordinates are mapped.
 */
package com.dalnolix.natasha.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnolix.natasha.bean.GetConfigReq;
import com.dalnolix.natasha.databinding.ActivitySendSmsCodeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the knobs, seek bars, pickers and the code field hold: where a touch lands, what the listener hears. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * setup() takes the activity through create, start and resume, so views built on it get a
     * themed, attached context.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * JUnit builds a fresh instance for each test method, so this list starts empty in every test.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Exact measure specs plus a layout at the origin give the view precisely width by height
     * pixels; touch coordinates are then in the view's own frame, where without this pass the view
     * would measure zero.
     */
    private <T extends View> T laidOut(T view, int width, int height) {
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(view, width, height);
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        return view;
    }

    /**
     * Coordinates come in x,y pairs; a call with two pairs is a tap, down and up at the same spot.
     */
    private static void touch(View view, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP and any between are MOVE, so three pairs give
            // DOWN, MOVE, UP; the event time is simply the array index.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void knobTurnsByTheFingersAngleWithinItsRange() {
        KnobView knob = laidOut(new KnobView(activity), 200, 200);
        knob.setValue(150);
        knob.setValueRange(0, 100); // a value given before its range is pulled into it
        assertEquals(100, knob.getValue(), 0);
        knob.setValue(50); // straight up, between -135 and 135 degrees
        knob.setOnValueChangeListener((value, fromUser) -> heard.add(fromUser ? value : null));
        // The centre is (100,100), so this runs from twelve to three o'clock: 90 of the knob's 270
        // degrees, a third of the range, about 33.3 added to 50.
        touch(knob, 100, 0, 200, 100, 200, 100); // a quarter turn clockwise
        assertEquals(50 + 100f * 90 / 270, (Float) heard.get(0), 0.01);
        knob.setValue(50);
        heard.clear();
        // Each point lies about 9.8 degrees from straight down, so the turn is about 19.7 degrees;
        // that explains the 0.5 tolerance around 20/270 of the range.
        touch(knob, 117, 198, 83, 198, 83, 198); // across the bottom: the short way round, clockwise
        assertEquals(50 + 100f * 20 / 270, (Float) heard.get(0), 0.5);
        // A 270-degree turn spans the whole range, so from any starting value it ends clamped at
        // the minimum.
        touch(knob, 100, 0, 0, 100, 100, 200, 200, 100, 200, 100); // three quarters anticlockwise stops at the minimum
        assertEquals(0, knob.getValue(), 0);
    }

    @Test
    public void homeSeekBarTapOrDragOnTheRingSetsTheProgressThere() {
        HomeSeekBar bar = laidOut(new HomeSeekBar(activity), 200, 200); // arc from 135 degrees through 270
        bar.setOnChangeListener(new HomeSeekBar.OnChangeListener() {
            public void onStartTrackingTouch(boolean isCanDrag) { }
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
                heard.add(progress + "/" + fromUser);
            }
            public void onStopTrackingTouch(boolean isCanDrag) { }
            public void onSingleTapUp() {
                heard.add("tap");
            }
        });
        touch(bar, 100, 20, 100, 20); // tap on the top of the ring
        touch(bar, 100, 20, 180, 100, 180, 100); // drag to three o'clock
        touch(bar, 114, 179, 114, 179); // in the gap, nearer the end
        touch(bar, 100, 100, 100, 100); // the middle is off the ring
        // One entry per touch: the top tap reports only a tap. In the drag, the top lies 135
        // degrees into the arc (50) and three o'clock 225 (83). The gap point sits about 35
        // degrees past the arc's end and 55 before its start, so it snaps to 100. The centre
        // reports nothing.
        assertEquals(List.of("tap", "50/true", "83/true", "tap", "100/true"), heard);
        bar.setEnabledDrag(false);
        // With dragging off, the same drag that moved it to 83 before leaves it at 100.
        touch(bar, 100, 20, 180, 100, 180, 100);
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void verticalSeekBarRunsFromTheBottomUp() {
        VerticalSeekBar bar = laidOut(new VerticalSeekBar(activity), 80, 320);
        bar.setMax(100);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heard.add(progress + "/" + fromUser);
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        // The bar is rotated upright, so its horizontal padding becomes the bottom and top ends:
        // 288 and 32 here.
        int bottom = 320 - bar.getPaddingLeft(), top = bar.getPaddingRight(); // the ends of the bar, turned upright
        assertEquals(32, top); // 16dp of the seek bar style
        // A quarter of the way up from the bottom gives 25, then the top gives 100; the final UP
        // at the same spot adds no callback.
        touch(bar, 40, bottom - (bottom - top) / 4f, 40, top, 40, top);
        assertEquals(List.of("25/true", "100/true"), heard);
    }

    @Test
    public void tempoDialsGiveTheValueUnderTheFingerUnlessLocked() {
        VolumeSeekBar dial = laidOut(new VolumeSeekBar(activity), 200, 200); // open 90 degrees at the bottom
        dial.setMinValue(40);
        dial.setMaxValue(240);
        dial.setOnProgressChangeListener(new VolumeSeekBar.OnProgressChangeListener() {
            public void onStartTrackingTouch(VolumeSeekBar volumeSeekBar) { }
            public void onStopTrackingTouch(VolumeSeekBar volumeSeekBar) { }
            public void onProgressChanged(VolumeSeekBar volumeSeekBar, int progress, boolean fromUser) {
                heard.add(progress + "/" + fromUser);
            }
        });
        touch(dial, 100, 20, 180, 100, 180, 100);
        touch(dial, 86, 179, 86, 179); // in the opening, nearer the start
        // The arc runs 270 degrees over 40 to 240. The top, 135 degrees in, gives 140, and three
        // o'clock, 225 degrees in, gives 206.7, rounded to 207. The opening point is about 10
        // degrees from its left edge, so it snaps to the minimum, 40.
        assertEquals(List.of("140/true", "207/true", "40/true"), heard);
        LoopSeekBar loop = laidOut(new LoopSeekBar(activity), 200, 200);
        loop.setIsEnable(false);
        touch(loop, 100, 20, 100, 20);
        assertEquals(0, loop.getProgress());
    }

    @Test
    public void switchWithoutThumbSlidingTogglesOnATapThatJitters() {
        SwitchButton sw = laidOut(new SwitchButton(activity), 300, 40);
        sw.setOnCheckedChangeListener(heard::add);
        touch(sw, 225, 20, 227, 21, 227, 21); // on the right half, the finger moving a little
        // Advancing the main looper a second lets any work the switch posted run before the next
        // touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(sw, 75, 20, 73, 19, 73, 19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void pickerSelectsTheRowADragBringsToTheMiddle() {
        PickerScrollView picker = laidOut(new PickerScrollView(activity), 200, 250); // five rows of 50
        List<GetConfigReq.DatasBean> data = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c", "d", "e"}) {
            GetConfigReq.DatasBean bean = new GetConfigReq.DatasBean();
            bean.setCategoryName(name);
            data.add(bean);
        }
        picker.setData(data);
        picker.setSelected(1);
        picker.setOnSelectListener(item -> heard.add(item.getCategoryName()));
        // Starting on b, a move of 105 px up, two rows and 5 px, brings d to the middle.
        touch(picker, 100, 200, 100, 120, 100, 95); // up by two rows and a bit
        touch(picker, 100, 0, 100, 240, 100, 240); // down past the first row
        // From d, 240 px down is almost five rows, more than the three to a, so the picker stops
        // on a.
        assertEquals(List.of("d", "a"), heard);
    }

    @Test
    public void pinFieldReportsTheCodeOnceItsLastSlotIsFilled() {
        PinEntryEditText pin = ActivitySendSmsCodeBinding.inflate(activity.getLayoutInflater()).txtPinEntry; // maxLength 6
        pin.setOnPinEnteredListener(str -> heard.add(str.toString()));
        pin.append("12345");
        // Only the 6 fits under the length limit, filling the last slot. After the deletion, the 9
        // fills that slot again, so the listener fires once per fill and never on deletion.
        pin.append("67");
        pin.getText().delete(5, 6);
        pin.append("9");
        assertEquals(List.of("123456", "123459"), heard);
    }
}
