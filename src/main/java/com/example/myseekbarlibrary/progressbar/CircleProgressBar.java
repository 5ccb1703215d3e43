/*
 * initWidthAndHeight runs on every size change and sets the centre, the ring radius, its bounds
 * and the gradient; drawBg and drawProgress then paint the ring and the arc from those fields. The
 * gradient colours are copied from startColor and endColor once, at construction.
 */
package com.example.myseekbarlibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import com.example.myseekbarlibrary.base.BaseBar;

/**
 * Ring progress bar: a background ring of radius mMinRadio and a gradient arc from 3 o'clock,
 * clockwise, of mProgress * 360 degrees. Without a minRadio the ring fits the view with room for
 * the seek bar's thumb outside it.
 */
public class CircleProgressBar extends BaseBar {

    public float mSweepAngle;
    public RectF mRectF;
    public int mCenterX;
    public int mCenterY;
    public SweepGradient mSweepGradient;
    public int mInerStartCircleColor;
    public int mInerEndCircleColor;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Copied once here, so later changes to mStartColor or mEndColor do not reach the
        // gradient.
        mInerStartCircleColor = mStartColor;
        mInerEndCircleColor = mEndColor;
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
        if (mMinRadio <= 0) {
            // Computed only while mMinRadio is not positive, so the first size sets it and later
            // sizes keep it. Example: 200 x 200 with mRadius 16 px gives 100 - 32 - 18 = 50; the
            // max keeps it at least 1.
            mMinRadio = Math.max(Math.min(width, height) / 2 - mRadius * 2 - 18, 1);
        }
        mRectF = new RectF(mCenterX - mMinRadio, mCenterY - mMinRadio, mCenterX + mMinRadio, mCenterY + mMinRadio);
        // SweepGradient starts at 3 o'clock and runs clockwise, matching the arc's 0 degree start,
        // so the colour runs from start to end along the arc.
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, new int[]{mInerStartCircleColor, mInerEndCircleColor}, null);
    }

    @Override
    public void drawBg(Canvas canvas) {
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mHeight);
        canvas.drawCircle(mCenterX, mCenterY, mMinRadio, mBgPaint);
        // Leaves mBgPaint back in FILL style for any later use.
        mBgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawProgress(Canvas canvas) {
        // mProgress 0.25, for example, gives a 90 degree arc, from 3 to 6 o'clock.
        mSweepAngle = mProgress * 360;
        mProgressPaint.setShader(mSweepGradient);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mHeight);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(mRectF, 0, mSweepAngle, false, mProgressPaint);
    }

    @Override
    public void drawCircle(Canvas canvas) {
    }

    @Override
    public void drawMyText(Canvas canvas) {
    }

    @Override
    protected void drawElectricityProgress(Canvas canvas) {
    }
}
