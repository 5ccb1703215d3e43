/*
 * Draws a two-state switch: a rounded background across the whole measured area, a rounded thumb
 * that covers one half of it, and two labels centred in the left and right halves. onMeasure sets
 * the size and places the thumb. A touch either drags the thumb and snaps it on release, when
 * sliding is enabled by attribute, or animates it across for a tap on the opposite half. The
 * fields left and right hold the thumb's horizontal span; onMeasure, onTouchEvent, both animators
 * and setChecked write them, and onDraw reads them with isChecked on every frame. Touch changes
 * are reported to the listener before isChecked is updated, and setChecked reports nothing.
 */
package com.dalnolix.natasha.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalnolix.natasha.R;

/*
 * 自定义控件SwitchButton
 */
public class SwitchButton extends View {
    private static final String TAG = "SwitchButton";
    private final int mBackgroundColor;
    private final float mCornerRadius;
    private final int mSelectBackgroundColor;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Gets the new state from the touch and animation paths only; a null listener is checked
     * before each call, so it just means no callbacks.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Caps the release speed read from the velocity tracker, which sets how short the tap
        // animation can be.
        mMaxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        // Attributes are read by styleable index, each index going to the field assigned on its
        // line; an attribute that is not set takes the default given there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mBackgroundColor = typedArray.getColor(0, Color.parseColor("#333439"));
        mCornerRadius = typedArray.getDimension(8, 5f);
        mSelectBackgroundColor = typedArray.getColor(5, Color.parseColor("#004AD9"));
        mSelectTextColor = typedArray.getColor(7, Color.parseColor("#FC5368"));
        mDefaultTextColor = typedArray.getColor(3, Color.parseColor("#FC5368"));
        mSelectText = typedArray.getString(6);
        // Text size defaults to 20 px and padding to 2 px; onMeasure later clamps the padding.
        mTextSize = typedArray.getDimension(9, 20);
        mPadding = typedArray.getDimension(10, 2);
        mDefaultText = typedArray.getString(2);
        mIsThumbSliding = typedArray.getBoolean(4, false);
        isChecked = typedArray.getBoolean(1, false);
        // Null labels become empty strings, so drawing starts with non-null text.
        if (mSelectText == null)
            mSelectText = "";
        if (mDefaultText == null)
            mDefaultText = "";

        typedArray.recycle();
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setDither(true);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        mRectBg = new RectF();
        mRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景
        mPaint.setColor(mBackgroundColor);
        // The background spans 0..mSwitchWidth by 0..mSwitchHeight from the view's origin.
        mRectBg.top = 0;
        mRectBg.left = 0;
        mRectBg.bottom = mSwitchHeight;
        mRectBg.right = mSwitchWidth;
        canvas.drawRoundRect(mRectBg, mCornerRadius, mCornerRadius, mPaint);
        //画矩形
        mPaint.setColor(mSelectBackgroundColor);
        // The thumb is inset by mPadding on all sides; when checked it runs from left to left plus
        // half the width, e.g. width 300, padding 5 and left 150 give 155..295.
        mRect.top = 0 + mPadding;
        mRect.bottom = mSwitchHeight - mPadding;
        if (isChecked) {
            mRect.left = left + mPadding;
            mRect.right = left + mSwitchWidth / 2f - mPadding;
        } else {
            mRect.left = left + mPadding;
            // right is set in onMeasure, on touch, in setChecked and while animating, so the
            // unchecked thumb depends on one of these having run first.
            mRect.right = right - mPadding;
        }

        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);

        // Label colours swap with the state: the left label gets the selected colour when checked,
        // and the right label gets it when unchecked.
        int selectColor = isChecked ? mSelectTextColor : mDefaultTextColor;
        drawLeftText(canvas, mRectBg, mRect, selectColor);
        int defaultColor = isChecked ? mDefaultTextColor : mSelectTextColor;
        drawRightText(canvas, defaultColor);
    }

    private void drawLeftText(Canvas canvas, RectF rectBg, RectF thumbRect, int color) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float y = thumbRect.centerY();
        // Moves the baseline so the glyphs are centred vertically; with ascent -30 and descent 8
        // the baseline sits 38/2 - 8 = 11 px below the centre.
        y = (fm.descent - fm.ascent) / 2 - fm.descent + y;
        // Centre of the left half: for width 300 this gives x = 150 - 75 = 75, and the right label
        // gets 225.
        float x = rectBg.centerX() - mSwitchWidth / 4f;
        canvas.drawText(mSelectText, x, y, mTextPaint);
    }

    private void drawRightText(Canvas canvas, int color) {

        // Uses the shape paint; onDraw sets its colour again before each shape, so the text colour
        // left here does not reach the next frame's background.
        mPaint.setColor(color);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float y = mRectBg.centerY();
        y = (fm.descent - fm.ascent) / 2 - fm.descent + y;
        float x = mRectBg.centerX() + mSwitchWidth / 4f;
        canvas.drawText(mDefaultText, x, y, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // AT_MOST uses fixed sizes of 300 by 20 px whatever the limit is; UNSPECIFIED keeps the
        // earlier size, which is 0 on the first pass.
        if (widthMode == MeasureSpec.AT_MOST) {
            mSwitchWidth = 300;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            mSwitchWidth = getMeasuredWidth();
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            mSwitchHeight = 20;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            mSwitchHeight = getMeasuredHeight();
        }
        setMeasuredDimension((int) mSwitchWidth, (int) mSwitchHeight);

        // The thumb is half the width: width 300 with left 0 gives right 150.
        right = left + mSwitchWidth / 2f;

        // Padding is capped at a quarter of the smaller side, so 300 by 20 allows at most 5 px and
        // the inset thumb stays 10 px tall.
        float temp = Math.min(mSwitchWidth, mSwitchHeight);
        if (mPadding > temp / 4f)
            mPadding = temp / 4f;

        // A checked switch starts with its thumb in the right half; onDraw's checked branch needs
        // only left.
        if (isChecked)
            left = mSwitchWidth / 2f;

    }

    private final int mMaxVelocity;
    /**
     * Lower bound in px/s on the release velocity used to time the tap animation.
     */
    private final float mEffectiveVelocity = 1000.0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, DOWN included, feeds the tracker; returning true for DOWN below is what
        // keeps MOVE and UP arriving.
        acquireVelocityTrackerAndAddMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A move marks the gesture as a slide only when dragging is enabled; with dragging
                // disabled the following UP still toggles as a tap.
                if (!mIsThumbSliding)
                    return false;
                // Set before the bounds check, so a move that begins outside the thumb still makes
                // the release snap instead of animate.
                isSlide = true;
                float x = event.getX();
                float left = mRect.left;
                float right = mRect.right;
                // Moves outside the current thumb are dropped and skip the redraw.
                if (x < left || x > right)
                    return false;
                Log.d(TAG, "ACTION_MOVE: " + x + ",isSlide:" + isChecked);

                // Three zones: near either edge the thumb pins to that half, otherwise it centres
                // on the finger; for width 300, x = 60 pins left, x = 120 gives left 45 and right
                // 195, and x = 250 pins right.
                if (x <= mSwitchWidth / 4) {
                    this.left = 0;
                    this.right = 0 + mSwitchWidth / 2;
                } else if (x > mSwitchWidth / 4 && x < mSwitchWidth / 2 + mSwitchWidth / 4) {
                    this.left = x - mSwitchWidth / 4;
                    this.right = this.left + mSwitchWidth / 2;
                } else {
                    this.left = mSwitchWidth / 2;
                    this.right = this.left + mSwitchWidth / 2;
                }

                break;
            case MotionEvent.ACTION_UP: {
                // Velocity in px per second, capped at mMaxVelocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                float xVelocity = mVelocityTracker.getXVelocity();
                float x2 = event.getX();
                Log.d(TAG, "onTouchEvent,x2: " + x2);

                // The release side decides the result: a slide snaps to that half, while a tap
                // animates only when it lands on the half opposite the current state and otherwise
                // changes nothing.
                if (x2 <= mSwitchWidth / 2) {
                    if (isSlide && mIsThumbSliding) {
                        this.left = 0;
                        this.right = 0 + mSwitchWidth / 2;
                        // Fires only on a real change and before isChecked is updated, so
                        // isChecked() inside the callback still returns the old state.
                        if (mOnCheckedChangeListener != null && isChecked) {
                            mOnCheckedChangeListener.onCheckedChanged(false);
                        }
                        isChecked = false;
                    } else if (isChecked && !isSlide) {
                        startAnimatorLeft(mSwitchWidth / 2, 0, xVelocity);
                    }
                } else if (x2 > mSwitchWidth / 2 && x2 <= mSwitchWidth) {
                    Log.d(TAG, "isSlide: " + isSlide + ",mIsThumbSliding:" + mIsThumbSliding);
                    if (isSlide && mIsThumbSliding) {
                        this.left = mSwitchWidth / 2;
                        this.right = this.left + mSwitchWidth / 2;

                        if (mOnCheckedChangeListener != null && !isChecked) {
                            mOnCheckedChangeListener.onCheckedChanged(true);
                        }
                        isChecked = true;
                    } else if (!isChecked && !isSlide) {
                        startAnimatorRight(0, mSwitchWidth / 2, xVelocity);
                    }
                }
                // Reset for the next gesture; the tracker is recycled here and obtained again on
                // the next event.
                isSlide = false;
                releaseVelocityTracker();
            }
            break;
        }
        invalidate();
        return true;
    }

    private VelocityTracker mVelocityTracker;
    boolean isSlide = false; //是否是滑动的，而不是单击事件

    private void acquireVelocityTrackerAndAddMovement(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void startAnimatorRight(final float start, final float end, float xVelocity) {
        // Slow or leftward velocities are raised to 1000 px/s, which keeps the duration finite and
        // at most one millisecond per pixel: width 300 moves 150 px in 150 ms, or in 50 ms at 3000
        // px/s.
        if (xVelocity < mEffectiveVelocity)
            xVelocity = mEffectiveVelocity;
        int timeMs = (int) (1000 * Math.abs(end - start) / Math.abs(xVelocity));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        // Each frame moves the whole span and redraws; isChecked stays false until the end, so
        // onDraw's unchecked branch reads right as well.
        valueAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            left = v;
            right = left + mSwitchWidth / 2f;
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Completes the toggle only if the switch is not already checked, so the listener
                // is not told twice.
                if (!isChecked) {
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(true);
                    }
                    isChecked = true;
                }
            }
        });
        valueAnimator.setDuration(timeMs);
        valueAnimator.start();
    }

    /**
     * Mirrors startAnimatorRight, moving the thumb from the right half to 0 and unchecking at the
     * end; isChecked stays true while it runs, so onDraw draws from left alone.
     */
    private void startAnimatorLeft(final float start, final float end, float xVelocity) {
        if (xVelocity < mEffectiveVelocity)
            xVelocity = mEffectiveVelocity;
        int timeMs = (int) (1000 * Math.abs(end - start) / Math.abs(xVelocity));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                left = v;
                right = left + mSwitchWidth / 2f;
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isChecked) {
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(false);
                    }
                    isChecked = false;
                }
            }
        });
        valueAnimator.setDuration(timeMs);
        valueAnimator.start();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        // Moves the thumb to the half matching the new state and redraws.
        this.isChecked = isChecked;
        // Before the first measure the width is 0, so both ends are 0; onMeasure then moves a
        // checked thumb.
        left = isChecked ? mSwitchWidth / 2f : 0;
        right = left + mSwitchWidth / 2f;
        invalidate();
    }

    Paint mPaint;
    private RectF mRect;
    private RectF mRectBg;
    private float mSwitchWidth;
    private float mSwitchHeight;

    /**
     * Horizontal span of the thumb before padding; every writer except onMeasure's checked case
     * sets right to left plus half the width.
     */
    private float left = 0;
    private float right;
    private Paint mTextPaint;
    private final int mSelectTextColor;
    private final int mDefaultTextColor;
    private String mSelectText;
    private final float mTextSize;
    private float mPadding;
    private String mDefaultText;
    private final boolean mIsThumbSliding;
    boolean isChecked;

    public String getSelectText() {
        return mSelectText;
    }

    /**
     * Shows on the next redraw, since this setter does not invalidate.
     */
    public void setSelectText(String selectText) {
        mSelectText = selectText;
    }

    public String getDefaultText() {
        return mDefaultText;
    }

    public void setDefaultText(String defaultText) {
        mDefaultText = defaultText;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
