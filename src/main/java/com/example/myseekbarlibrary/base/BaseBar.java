/*
 * Reads the BaseBar attributes once, in the constructor, into public fields that subclasses read
 * and change directly. onDraw calls the five abstract steps in a fixed order, so each step paints
 * over the earlier ones. initWidthAndHeight is where a subclass derives its geometry from the view
 * size. progressChange is only stored here, for subclasses to call.
 */
package com.example.myseekbarlibrary.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.myseekbarlibrary.R;

/**
 * Base of the library's progress bars and seek bars: the BaseBar_* attributes, the paints, the
 * progress (0..1) and the listener the seek bars report to. Each frame is drawn as background,
 * progress, thumb, text, then the power arc.
 */
public abstract class BaseBar extends View {

    public interface OnProgressChange {
        void onProgressChange(float progress);
    }

    /**
     * Public so subclasses can call it directly; null until setOnProgressChange is called.
     */
    public OnProgressChange progressChange;
    public Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect mTxtRec = new Rect();
    /**
     * Nothing here redraws when it changes, so a subclass that sets it must invalidate.
     */
    public float mProgress;
    /** Where the arcs start, in degrees clockwise from 3 o'clock: 90 is 6 o'clock. */
    public float originPointDeg = 90f;
    public int mStart;
    public int mEnd;
    public int mTop;
    public int mHeight;
    public int mRadius;
    public int mMinRadio;
    public int mPadding;
    public int mPowerRadio;
    public int mPowerHeight;
    public int mPowerRadius;
    public int mBgColor;
    public int bgRainColor;
    public int mCircleColor;
    public int mCenterColor;
    public int mCircleStartColor;
    public int mCircleMiddleColor;
    public int mCircleEndColor;
    public int mStartColor;
    public int mEndColor;
    public int mTextColor;
    public float mTextSize;
    public Drawable mMinRadioImage;
    public Drawable mPowerRadiusImage;

    public BaseBar(Context context) {
        this(context, null);
    }

    public BaseBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on so a theme style can supply these attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseBar, defStyleAttr, 0);
        // Each colour falls back to a fixed ARGB value when its attribute is missing.
        mBgColor = a.getColor(R.styleable.BaseBar_bgColor, 0xFF2B2B34);
        bgRainColor = a.getColor(R.styleable.BaseBar_bgRainColor, 0xFF2B2B34);
        mCircleColor = a.getColor(R.styleable.BaseBar_circleColor, Color.WHITE);
        mCenterColor = a.getColor(R.styleable.BaseBar_centerColor, 0xFFFC5368);
        mCircleStartColor = a.getColor(R.styleable.BaseBar_circleStartColor, 0xFF14D499);
        mCircleMiddleColor = a.getColor(R.styleable.BaseBar_circleMiddleColor, 0xFFFFC107);
        mCircleEndColor = a.getColor(R.styleable.BaseBar_circleEndColor, 0xFFFC5368);
        mStartColor = a.getColor(R.styleable.BaseBar_startColor, 0xFF14D499);
        mEndColor = a.getColor(R.styleable.BaseBar_endColor, 0xFFFC5368);
        mTextColor = a.getColor(R.styleable.BaseBar_textColor, Color.WHITE);
        mTextSize = a.getDimension(R.styleable.BaseBar_textSize, sp(14));
        // height and radius fall back to 4 dp and 8 dp, converted to whole pixels; minRadio,
        // iradius and top fall back to 0.
        mHeight = a.getDimensionPixelSize(R.styleable.BaseBar_height, (int) dp(4));
        mRadius = a.getDimensionPixelSize(R.styleable.BaseBar_radius, (int) dp(8));
        mMinRadio = a.getDimensionPixelSize(R.styleable.BaseBar_minRadio, 0);
        mPowerRadio = a.getDimensionPixelSize(R.styleable.BaseBar_iradius, 0);
        mTop = a.getDimensionPixelSize(R.styleable.BaseBar_top, 0);
        mMinRadioImage = a.getDrawable(R.styleable.BaseBar_radiusImage);
        mPowerRadiusImage = a.getDrawable(R.styleable.BaseBar_powerRadiusImage);
        a.recycle();
        // The power arc's stroke and radius copy the main ones after the array is read, so they
        // follow the XML height and radius.
        mPowerHeight = mHeight;
        mPowerRadius = mRadius;
    }

    public void setOnProgressChange(OnProgressChange progressChange) {
        this.progressChange = progressChange;
    }

    /**
     * CircleProgressBar calls this from onSizeChanged with the new size, before any onDraw uses
     * the geometry it sets.
     */
    public abstract void initWidthAndHeight(int width, int height);

    public abstract void drawBg(Canvas canvas);

    public abstract void drawProgress(Canvas canvas);

    public abstract void drawCircle(Canvas canvas);

    public abstract void drawMyText(Canvas canvas);

    protected abstract void drawElectricityProgress(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // View.onDraw draws nothing of its own, so each frame consists only of the five steps
        // below.
        super.onDraw(canvas);
        drawBg(canvas);
        drawProgress(canvas);
        drawCircle(canvas);
        drawMyText(canvas);
        drawElectricityProgress(canvas);
    }

    private float dp(float value) {
        // Converts dp to pixels with the display density, e.g. 4 dp at density 2 is 8 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        // Same for sp, which also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
