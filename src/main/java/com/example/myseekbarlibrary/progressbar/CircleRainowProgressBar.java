/*
 * Draws a ring-shaped progress indicator: a full background circle, a gradient-coloured arc whose
 * sweep is the progress fraction times 360 degrees, and the progress as a whole-number percentage
 * in the centre. onSizeChanged passes the view size to initWidthAndHeight, which computes the
 * centre, the arc's bounding square and a rotated sweep gradient. The draw callbacks inherited
 * from the base class then read those fields, so drawing relies on a size change having happened
 * first. setVolumeProgress and setPowerProgress store a value and request a redraw; the power
 * value is only stored here and is drawn by subclasses.
 */
package com.example.myseekbarlibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;

import com.example.myseekbarlibrary.base.BaseBar;

/**
 * 气泡渐变色弧形进度条
 */
public class CircleRainowProgressBar extends BaseBar {

    /**
     * Sweep of the progress arc in degrees, recomputed on each drawProgress call; subclasses read
     * it to place a thumb at the arc's end.
     */
    public float mSweepAngle;
    public RectF mRectF;
    public int mCenterX;
    public int mCenterY;
    // 渐变色
    public SweepGradient mSweepGradient;
    // 电量进度
    public float mEleProgress;


    public CircleRainowProgressBar(Context context) {
        super(context);
    }

    public CircleRainowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRainowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initWidthAndHeight(w, h);
    }

    @Override
    public void initWidthAndHeight(int width, int height) {
        mStart = getPaddingLeft();
        Log.e("TAG", "srtt: "+getPaddingLeft());
        mEnd = getMeasuredWidth() - getPaddingRight();
        // The centre x is shifted right by the left padding, while the centre y uses only the
        // height.
        mCenterX = mStart + width / 2;
        mCenterY = height / 2;
        // The arc's square is inset from a square of half-side mMinRadio by half the stroke width
        // plus mPadding, so the outer edge of the stroke stays inside mMinRadio; e.g. mMinRadio
        // 100, mHeight 20, mPadding 5 gives a square of side 2*(100-10-5)=170.
        int left = mCenterX - mMinRadio + mHeight / 2 + mPadding;
        int top = mCenterY - mMinRadio + mHeight / 2 + mPadding;
        int right = mCenterX + mMinRadio - mHeight / 2 - mPadding;
        int bottom = mCenterY + mMinRadio - mHeight / 2 - mPadding;
        mRectF = new RectF(left, top, right, bottom);
        // 渐变色
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, new int[]{mCircleStartColor,
                mCircleMiddleColor, mCircleEndColor}, null);
        // 将渐变色旋转
        Matrix matrix = new Matrix();
        // A SweepGradient starts its colours at 3 o'clock; rotating it 84 degrees clockwise about
        // the centre moves that start, and the seam where end meets start, close to the bottom of
        // the ring.
        matrix.preRotate(84, mCenterX, mCenterY);
        mSweepGradient.setLocalMatrix(matrix);
    }

    @Override
    public void drawBg(Canvas canvas) {
        mBgPaint.setColor(bgRainColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mHeight);
        // The background is always a closed 360-degree track, whatever the progress.
        canvas.drawArc(mRectF, originPointDeg, 360f, false, mBgPaint);
    }

    @Override
    public void drawProgress(Canvas canvas) {
        mProgressPaint.setShader(mSweepGradient);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mHeight);
        // 有前端圆角
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        // mProgress is treated as a fraction of a full turn: 0.5 gives a 180-degree arc, and
        // values outside 0..1 are drawn as given.
        mSweepAngle = mProgress * 360;
        canvas.drawArc(mRectF, originPointDeg, mSweepAngle, false, mProgressPaint);
    }

    @Override
    public void drawCircle(Canvas canvas) {
        // 继承父类 空实现
    }

    @Override
    public void drawMyText(Canvas canvas) {
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setTextSize(mTextSize);
        mBgPaint.setFakeBoldText(true);

        // The percentage is truncated, not rounded: 0.567 becomes 56.
        int top = (int) (mProgress * 100);
        String valueText = "" + top;

        mBgPaint.getTextBounds(valueText, 0, valueText.length(), mTxtRec);
        mBgPaint.setColor(mTextColor);

        int speedW = mTxtRec.width();

        if (top == 100) {
            // 100时文字变宽，所以要做相应调整
            speedW = speedW + 15;
        }

        // Half the measured text width is subtracted to centre it horizontally, and half its
        // height is added to the baseline so the digits sit vertically around the ring's centre.
        canvas.drawText(valueText, mCenterX - speedW / 2, mCenterY + mTxtRec.height() / 2, mBgPaint);
    }

    @Override
    protected void drawElectricityProgress(Canvas canvas) {
        // 继承父类 空实现
    }

    //音量弧画弧
    public void setVolumeProgress(float volumeProgress) {
        // The value is stored without clamping; the change shows only after invalidate triggers a
        // redraw.
        this.mProgress = volumeProgress;
        invalidate();
    }
    //电量弧画弧
    public void setPowerProgress(float powerProgress) {
        this.mEleProgress = powerProgress;
        invalidate();
    }
}
