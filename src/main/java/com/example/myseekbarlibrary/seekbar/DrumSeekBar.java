/*
 * Touch-driven version of the drum progress bar. A touch is converted to an angle clockwise from 3
 * o'clock and divided by 90, so a quarter turn maps to progress 1. The thumb is enlarged 1.5 times
 * while pressed and restored on release or cancel, and only move events notify progressChange.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.myseekbarlibrary.progressbar.DrumProgressBar;

/**
 * 鼓形旋转滑动条
 */
public class DrumSeekBar extends DrumProgressBar {

    public DrumSeekBar(Context context) {
        super(context);
    }

    public DrumSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrumSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The parent's geometry is recomputed from the new size, so touch angles are measured from
        // the current centre.
        initWidthAndHeight(w, h);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by 90 makes 45 degrees give 0.5; touches past 90 degrees give values
                // above 1, which are stored as they are.
                mProgress = getProgress(event) / 90f;
                mRadius *= 1.5;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mProgress = getProgress(event) / 90f;
                if (progressChange != null) {
                    progressChange.onProgressChange(mProgress);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getRootView().performClick();
                // This shrink undoes the enlargement from the down event, keeping the thumb size
                // stable across gestures.
                mRadius /= 1.5;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * The angle is measured clockwise from 3 o'clock in screen coordinates, in the same way as the
     * circular seek bar: lower right 0..90, lower left 90..180, upper left 180..270 and upper
     * right 270..360.
     */
    private float getProgress(MotionEvent event) {
        float x = event.getX() - mCenterX;
        float y = event.getY() - mCenterY;
        float v = 0;
        if (x > 0 && y > 0) {
            v = (float) Math.toDegrees(Math.atan(y / x));
        } else if (x < 0 && y > 0) {
            v = 180 + (float) Math.toDegrees(Math.atan(y / x));
        } else if (x < 0 && y < 0) {
            v = 180 + (float) Math.toDegrees(Math.atan(y / x));
        } else {
            v = 360 + (float) Math.toDegrees(Math.atan(y / x));
        }
        return v;
    }
}
