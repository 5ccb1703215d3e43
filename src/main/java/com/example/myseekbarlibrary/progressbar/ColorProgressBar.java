/*
 * Draws a horizontal track as a round-capped background line, then a gradient-filled line over it
 * whose length is mProgress times the track length. onSizeChanged recomputes the track ends, the
 * vertical position and the gradient shader, so drawProgress only has to read mProgress. The
 * thumb, text and electricity hooks draw nothing here.
 */
package com.example.myseekbarlibrary.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.example.myseekbarlibrary.base.BaseBar;

/**
 * Straight progress bar from mStart to mEnd at height mTop (the middle when not set), filled with
 * the start-to-end colour gradient up to proEnd.
 */
public class ColorProgressBar extends BaseBar {

    /**
     * X of the right end of the filled line. It is rewritten on every drawProgress call, so it is
     * only current after a draw.
     */
    public int proEnd;

    public ColorProgressBar(Context context) {
        this(context, null);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mStart, mEnd and the shader all depend on the width, so they are rebuilt on every size
        // change.
        initWidthAndHeight(w, h);
    }

    @Override
    public void initWidthAndHeight(int width, int height) {
        // The thumb grows to 1.5 times its radius while pressed; it stays inside the view.
        int inset = (int) (mRadius * 1.5f);
        // Example: width 400, no padding, mRadius 10 gives an inset of 15, so mStart is 15 and
        // mEnd is 385.
        mStart = getPaddingLeft() + inset;
        mEnd = width - getPaddingRight() - inset;
        // A positive mTop is kept as it is, including one this method set on an earlier size
        // change, so a later height change does not move the line.
        if (mTop <= 0) {
            mTop = height / 2;
        }
        // The gradient spans mStart to mEnd in absolute x, so a point's colour depends on its
        // position, not on the progress: at half progress the fill stops at the midway colour, not
        // at mEndColor. CLAMP repeats the end colours where the round caps reach past the ends.
        mProgressPaint.setShader(new LinearGradient(mStart, 0, mEnd, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void drawBg(Canvas canvas) {
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStrokeWidth(mHeight);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(mStart, mTop, mEnd, mTop, mBgPaint);
    }

    @Override
    public void drawProgress(Canvas canvas) {
        // Example: mProgress 0.5 on the track 15..385 gives 15 + 0.5 * 370 = 200. A value outside
        // 0..1 draws past the track ends.
        proEnd = (int) (mStart + mProgress * (mEnd - mStart));
        mProgressPaint.setStrokeWidth(mHeight);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(mStart, mTop, proEnd, mTop, mProgressPaint);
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
