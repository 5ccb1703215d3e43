/*
 * Horizontal seek bar built on the parent colour bar. A touch x is clamped into the track from
 * mStart to mEnd and mapped linearly to mProgress between 0 and 1, and the thumb is drawn at the
 * parent's proEnd and mTop. During moves the listener gets the progress scaled to 240, rounded up,
 * and kept at 40 or more.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.myseekbarlibrary.progressbar.ColorProgressBar;

/**
 * 颜色滑动条
 */
public class ColorSeekBar extends ColorProgressBar {

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        // The thumb centre comes from fields the parent sets, so this view computes no position of
        // its own.
        final int circleX = proEnd;
        final int circleY = mTop;
        mBgPaint.setColor(mCircleColor);
        canvas.drawCircle(circleX, circleY, mRadius, mBgPaint);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Linear mapping over the track; e.g. mStart 20, mEnd 220 and a touch at 120 give
                // (120-20)/200 = 0.5.
                mProgress = (getTouchX(event.getX()) - mStart) / (mEnd - mStart);
                mRadius *= 1.5;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mProgress = (getTouchX(event.getX()) - mStart) / (mEnd - mStart);
                // Scaled and rounded up: progress 0.5 gives 120, and 0.1 gives 24, which is
                // reported as 40.
                float f = (float) Math.ceil(mProgress * 240f);
                if (progressChange != null) {
                    if (f < 40) {
                        progressChange.onProgressChange(40);
                    } else if (f > 240) {
                        progressChange.onProgressChange(240);
                    } else {
                        progressChange.onProgressChange(f);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getRootView().performClick();
                // This shrink undoes the 1.5 times enlargement from the down event.
                mRadius /= 1.5;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Clamps x into the track so progress never leaves 0..1, even when the finger slides past
     * either end.
     */
    public float getTouchX(float x) {
        if (x < mStart) {
            return mStart;
        } else if (x > mEnd) {
            return mEnd;
        } else {
            return x;
        }
    }
}
