/*
 * Extends the rainbow ring into a draggable control: a thumb sits at the end of the gradient arc,
 * and a second, single-colour power arc is drawn on its own ring of radius mPowerRadio with a
 * marker at its bottom. Touch down and move turn the touch angle into mProgress, measured
 * clockwise from the bottom of the ring. Only move events notify progressChange, and release or
 * cancel performs a click on the root view. drawProgress and drawElectricityProgress both write
 * mSweepAngle, which drawCircle reads to place the thumb.
 */
package com.example.myseekbarlibrary.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.myseekbarlibrary.progressbar.CircleRainowProgressBar;

/**
 * 可移动滑杆渐变色气泡式
 */
public class CircleRainowSeekBar extends CircleRainowProgressBar {

    /**
     * Bounding square of the power arc, built in onSizeChanged after the parent's geometry.
     */
    private RectF mRectElF;

    public CircleRainowSeekBar(Context context) {
        super(context);
    }

    public CircleRainowSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRainowSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidthAndHeight(w, h);

        // The power square has half-side mPowerRadio + mPowerHeight/2, so the centre line of its
        // stroke lies at that radius; e.g. mPowerRadio 120 and mPowerHeight 10 give half-side 125.
        mStart = getPaddingLeft();
        mEnd = getMeasuredWidth() - getPaddingRight();
        mCenterX = mStart + w / 2;
        mCenterY = h / 2;
        int left = mCenterX - mPowerRadio - mPowerHeight / 2;
        int top = mCenterY - mPowerRadio - mPowerHeight / 2;
        int right = mCenterX + mPowerRadio + mPowerHeight / 2;
        int bottom = mCenterY + mPowerRadio + mPowerHeight / 2;
        mRectElF = new RectF(left, top, right, bottom);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        // The thumb sits on the centre line of the gradient arc's stroke, at angle mSweepAngle +
        // originPointDeg, with y growing downward as on screen.
        int mCircleX = (int) (mCenterX + (mMinRadio - mHeight / 2 - mPadding) * Math.cos((mSweepAngle + originPointDeg) * Math.PI / 180));
        int mCircleY = (int) (mCenterY + (mMinRadio - mHeight / 2 - mPadding) * Math.sin((mSweepAngle + originPointDeg) * Math.PI / 180));
        // A drawable thumb gets a square of side mRadius centred on the point, while the fallback
        // is a filled circle of radius mRadius.
        if (mMinRadioImage != null) {
            mMinRadioImage.setBounds(mCircleX - mRadius / 2, mCircleY - mRadius / 2, mCircleX + mRadius / 2, mCircleY + mRadius / 2);
            mMinRadioImage.draw(canvas);
        } else {
            // reset clears any stroke style or shader left on the shared paint, so the fallback
            // circle is drawn filled in mCircleColor.
            mBgPaint.reset();
            mBgPaint.setColor(mCircleColor);
            canvas.drawCircle(mCircleX, mCircleY, mRadius, mBgPaint);
        }
    }

    @Override
    protected void drawElectricityProgress(Canvas canvas) {
        // reset drops the gradient shader set by drawProgress, so this arc is drawn in plain
        // mCenterColor.
        mProgressPaint.reset();
        mProgressPaint.setColor(mCenterColor);
        mProgressPaint.setStrokeWidth(mPowerHeight);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The power fraction is turned into degrees the same way as the volume: 0.25 gives 90
        // degrees.
        mSweepAngle = mEleProgress * 360;
        canvas.drawArc(mRectElF, originPointDeg, mSweepAngle, false, mProgressPaint);

        if (mEleProgress > 0) {
            drawElectricityPoint(canvas);
        }
    }

    private void drawElectricityPoint(Canvas canvas) {
        // The marker stays at the bottom of the power ring, directly below the centre on the
        // stroke's centre line, whatever the power value.
        int mCircleX = mCenterX;
        int mCircleY = mCenterY + (mPowerRadio + mPowerHeight / 2);

        if (mPowerRadiusImage != null) {
            mPowerRadiusImage.setBounds(mCircleX - mPowerRadius / 2, mCircleY - mPowerRadius / 2, mCircleX + mPowerRadius / 2, mCircleY + mPowerRadius / 2);
            mPowerRadiusImage.draw(canvas);
        } else {
            mProgressPaint.reset();
            mProgressPaint.setColor(mCircleColor);
            canvas.drawCircle(mCircleX, mCircleY, mPowerRadius, mProgressPaint);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the rest of the gesture; down
        // only updates the thumb, while move also notifies the listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mProgress = getProgress(event) / 360f;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mProgress = getProgress(event) / 360f;
                if (progressChange != null) {
                    progressChange.onProgressChange(mProgress);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getRootView().performClick();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Returns an angle measured clockwise from the bottom of the ring: bottom 0, left 90, top 180,
     * right 270, back to bottom 360; e.g. x=-50, y=50 gives atan(-1)+90 = 45 degrees, so progress
     * 0.125.
     */
    private float getProgress(MotionEvent event) {
        float x = event.getX() - mCenterX;
        float y = event.getY() - mCenterY;
        float v = 0;
        if (x >= 0 && y >= 0) {
            // In the lower-right quadrant, a progress under a quarter means the finger crossed the
            // bottom backwards from the start, so the value holds at 0 rather than jumping to
            // about 300 degrees.
            if (mProgress < 0.25) {
                v = 0;
            } else {
                v = (float) Math.toDegrees(Math.atan(y / x)) + 270f;
            }
        } else if (x < 0 && y > 0) {
            // Likewise, in the lower-left quadrant a progress above three quarters holds at 360
            // rather than wrapping round to near 0.
            if (mProgress > 0.75) {
                v = 360;
            } else {
                v = (float) Math.toDegrees(Math.atan(y / x)) + 90f;
            }
        } else if (x < 0 && y < 0) {
            v = (float) Math.toDegrees(Math.atan(y / x)) + 90f;
        } else {
            v = (float) Math.toDegrees(Math.atan(y / x)) + 270f;
        }
        return v;
    }
}
