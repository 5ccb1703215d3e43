/*
 * Draws a knob image rotated according to a value, and turns finger rotation into value changes.
 * valueToAngle maps the value onto the angle range for drawing. On each move the finger's angular
 * change around the centre is scaled by sensitivity and added to the current knob angle. The
 * result is clamped to the angle range and mapped back through angleToValue. The listener hears
 * every change, with fromUser telling touches from setter calls.
 */
package com.dalnolix.natasha.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalnolix.natasha.R;

/**
 * Rotary knob: the knob image is turned between minAngle and maxAngle (degrees, 0 pointing up,
 * clockwise) in proportion to the value within its range. Turning a finger around the centre
 * turns the knob by that angle times the sensitivity.
 */
public class KnobView extends View {
    public interface OnValueChangeListener {
        void onValueChange(float value, boolean fromUser);
    }

    /**
     * Preferred content size in pixels. 0 leaves measuring to View.
     */
    private final int knobSize;
    private final float minAngle;
    private final float maxAngle;
    private final float sensitivity;
    private float minValue = 0;
    private float maxValue = 100;
    private float value = 0;
    private Drawable knob;
    private OnValueChangeListener listener;
    /**
     * Finger angle at the previous event. Each move turns the knob by the difference from it.
     */
    private float lastTouchAngle;

    public KnobView(Context context) {
        this(context, null);
    }

    public KnobView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KnobView);
        knobSize = a.getDimensionPixelSize(R.styleable.KnobView_knobSize, 0);
        minAngle = a.getFloat(R.styleable.KnobView_minAngle, -135f);
        maxAngle = a.getFloat(R.styleable.KnobView_maxAngle, 135f);
        sensitivity = a.getFloat(R.styleable.KnobView_sensitivity, 1f);
        a.recycle();
    }

    public void setKnobImageResource(int resId) {
        knob = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * Sets the range and pulls the current value into it. A value set before the range is kept
     * as given until then, so it is not cut to the default 0..100.
     */
    public void setValueRange(float min, float max) {
        minValue = min;
        maxValue = max;
        // Pulls the value into the new range and notifies the listener with fromUser false, even
        // when the value is unchanged.
        setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * Setter values are not clamped, but valueToAngle clamps the angle when drawing.
     */
    public void setValue(float value) {
        setValue(value, false);
    }

    public float getValue() {
        return value;
    }

    private void setValue(float newValue, boolean fromUser) {
        value = newValue;
        invalidate();
        if (listener != null) {
            listener.onValueChange(value, fromUser);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    float valueToAngle(float v) {
        if (maxValue == minValue) return minAngle;
        // The fraction is clamped, so out-of-range values draw at an end stop. Example: range
        // 0..100 and angles -135..135 with value 25 give fraction 0.25, which is -67.5 degrees.
        float fraction = Math.max(0, Math.min(1, (v - minValue) / (maxValue - minValue)));
        return minAngle + fraction * (maxAngle - minAngle);
    }

    float angleToValue(float angle) {
        if (maxAngle == minAngle) return minValue;
        // Inverse of valueToAngle, without clamping; the caller clamps. Example: 0 degrees on the
        // default ranges gives 50.
        return minValue + (angle - minAngle) / (maxAngle - minAngle) * (maxValue - minValue);
    }

    /**
     * Angle of the point (x, y) around the centre: 0 up, positive clockwise, in -180..180.
     */
    private float touchAngle(float x, float y) {
        // atan2(dx, -dy) turns screen coordinates into an angle clockwise from up. A point right
        // of centre gives 90, and one below gives 180 or -180. The centre is taken from the full
        // view size, padding included.
        return (float) Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float angle = touchAngle(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents from taking the gesture while the knob is being turned.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = angle - lastTouchAngle;
                // Crossing the bottom jumps from 180 to -180; keep the short way round.
                if (delta > 180) delta -= 360;
                if (delta < -180) delta += 360;
                lastTouchAngle = angle;
                // Clamps between the smaller and the larger of minAngle and maxAngle, so a
                // reversed angle range also works.
                float knobAngle = Math.max(Math.min(minAngle, maxAngle), Math.min(Math.max(minAngle, maxAngle),
                        valueToAngle(value) + delta * sensitivity));
                float newValue = Math.max(minValue, Math.min(maxValue, angleToValue(knobAngle)));
                // The listener is only called on a real change, so moves pressed against an end
                // stop do not repeat callbacks.
                if (newValue != value) {
                    setValue(newValue, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (knobSize > 0) {
            // resolveSize keeps knobSize plus padding within the parent's limits.
            int w = resolveSize(knobSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
            int h = resolveSize(knobSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (knob == null) return;
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The image is drawn in the largest square centred in the content area.
        int size = Math.min(w, h);
        int left = getPaddingLeft() + (w - size) / 2;
        int top = getPaddingTop() + (h - size) / 2;
        knob.setBounds(left, top, left + size, top + size);
        canvas.save();
        // Rotates about the centre of that square. save and restore keep the rotation from
        // reaching later drawing.
        canvas.rotate(valueToAngle(value), left + size / 2f, top + size / 2f);
        knob.draw(canvas);
        canvas.restore();
    }
}
