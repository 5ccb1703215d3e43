/*
 * Draws a ring centred in the view, a progress arc on top of it, and a thumb dot at the arc's tip.
 * initWidthAndHeight sets the centre, the ring radius and the arc bounds. drawProgress and
 * drawCircle both use mProgress * 90 degrees, so the thumb always sits at the end of the arc.
 * Because Android angles grow clockwise, a progress of 1 sweeps a quarter turn clockwise from 3
 * o'clock.
 */
package com.example.myseekbarlibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.example.myseekbarlibrary.base.BaseBar;

/**
 * Drum knob: a ring with an arc of mProgress * 90 degrees from 3 o'clock and the thumb at its end.
 */
public class DrumProgressBar extends BaseBar {

    public int mCenterX;
    public int mCenterY;
    public RectF mRectF;
    /**
     * Radius of the ring's centre line, shared by the ring, the arc and the thumb position; never
     * less than 1.
     */
    private int ringRadius;

    public DrumProgressBar(Context context) {
        this(context, null);
    }

    public DrumProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrumProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidthAndHeight(w, h);
    }

    @Override
    public void initWidthAndHeight(int width, int height) {
        mCenterX = width / 2;
        mCenterY = height / 2;
        // Example: a 300x200 view with mRadius 10 gives 200 / 2 - 15 = 85. The max with 1 keeps
        // the radius positive when the view is smaller than the thumb inset.
        ringRadius = Math.max(Math.min(width, height) / 2 - (int) (mRadius * 1.5f), 1);
        // A square of side 2 * ringRadius, so drawArc follows the same circle as the ring drawn in
        // drawBg.
        mRectF = new RectF(mCenterX - ringRadius, mCenterY - ringRadius, mCenterX + ringRadius, mCenterY + ringRadius);
    }

    @Override
    public void drawBg(Canvas canvas) {
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mHeight);
        canvas.drawCircle(mCenterX, mCenterY, ringRadius, mBgPaint);
        // mBgPaint is reused for the thumb in drawCircle, which must be filled, so its style is
        // put back to FILL after the ring.
        mBgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawProgress(Canvas canvas) {
        mProgressPaint.setColor(mCenterColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mHeight);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // useCenter false draws only the stroked arc, not a pie wedge to the centre.
        canvas.drawArc(mRectF, 0, mProgress * 90, false, mProgressPaint);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        // Example: mProgress 0.5 gives 45 degrees; cos and sin are both about 0.707, so the thumb
        // sits 0.707 * ringRadius right of and below the centre, since y grows downward.
        double angle = Math.toRadians(mProgress * 90);
        mBgPaint.setColor(mCircleColor);
        canvas.drawCircle((float) (mCenterX + ringRadius * Math.cos(angle)), (float) (mCenterY + ringRadius * Math.sin(angle)), mRadius, mBgPaint);
    }

    @Override
    public void drawMyText(Canvas canvas) {
    }

    @Override
    protected void drawElectricityProgress(Canvas canvas) {
    }
}
