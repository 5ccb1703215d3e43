/*
 * Turns the parent ring progress bar into a touch-driven seek bar: drags become an angle clockwise
 * from 3 o'clock, stored in mProgress as a fraction of a full turn, and a thumb circle is drawn
 * outside the ring at mSweepAngle. The thumb is enlarged 1.5 times while pressed and shrunk back
 * on release or cancel. setIsEnable(false) leaves touches consumed but ignored.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.example.myseekbarlibrary.progressbar.CircleProgressBar;

/**
 * 气泡式滑动条
 */
public class CircleSeekBar extends CircleProgressBar {
    public CircleSeekBar(Context context) {
        super(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidthAndHeight(w, h);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, new int[]{mInerStartCircleColor,
                mInerEndCircleColor}, null);
        // The thumb centre lies mMinRadio + mRadius/2 + 18 pixels from the centre, so it rides
        // outside the ring; e.g. mMinRadio 100 and mRadius 20 put it 128 pixels out.
        int mCircleX = (int) (mCenterX + (mMinRadio + mRadius / 2 + 18) * Math.cos(mSweepAngle * Math.PI / 180));
        Log.e("TAG", "drawCircle: "+mSweepAngle );
        int mCircleY = (int) (mCenterY + (mMinRadio + mRadius / 2 + 18) * Math.sin(mSweepAngle * Math.PI / 180));
        mBgPaint.setColor(mCircleColor);
        canvas.drawCircle(mCircleX, mCircleY, mRadius, mBgPaint);
    }

    /**
     * When false, onTouchEvent still returns true, so touches are swallowed without moving the
     * thumb or notifying the listener.
     */
    private boolean isEnable = true;
    public void setIsEnable(Boolean mIsenable) {
        this.isEnable = mIsenable;
    }
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if(isEnable) {
                    mProgress = getProgress(event) / 360f;
                    // This enlargement is undone by the division on up or cancel, so the two must
                    // stay paired.
                    mRadius *= 1.5;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(isEnable) {
                    mProgress = getProgress(event) / 360f;
                    if (progressChange != null) {
                        progressChange.onProgressChange(mProgress);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(isEnable) {
                    getRootView().performClick();
                    mRadius /= 1.5;
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * Angle runs clockwise from 3 o'clock: the lower-right quadrant gives 0..90 directly, the left
     * half adds 180 to the negative or positive arctangent, and the upper right adds 360; e.g.
     * x=-50, y=50 gives 180-45 = 135, so progress 0.375.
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
