/*
 * Lets the stock SeekBar lay out and draw a flat bar in a swapped size, then turns the canvas to
 * show it upright. onMeasure and onSizeChanged swap width and height before they reach the
 * superclass. onTouchEvent replaces the stock touch handling, turning each y into progress through
 * progressAt and setProgress. The caller's listener sits behind an inner listener, which marks
 * changes made during moveTo as coming from the user.
 */
package com.dalnolix.natasha.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar standing upright: the minimum is at the bottom and the maximum at the top. The bar is
 * drawn rotated and touches are mapped from the height.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    /**
     * The caller's listener; the superclass only ever holds the inner one from init.
     */
    private OnSeekBarChangeListener listener;
    /**
     * True only while moveTo runs, because the superclass reports this class's own setProgress
     * calls as not from the user.
     */
    private boolean fromUser;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Changes made by a touch reach the caller's listener with fromUser true.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
                // A touch-driven setProgress reaches the superclass as a program call, so fromUser
                // restores the user flag.
                if (listener != null) listener.onProgressChanged(seekBar, progress, user || fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Stored here instead of passed on, so the inner listener set in init stays in place.
        listener = l;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb is placed from the rotated size, so it is laid out again.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as if the bar lay flat, then swaps the result so the view is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn the drawing would lie above the view; shifting by the height
        // brings it back inside, with the bar's start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Progress for a touch at y. Turned upright, the bar's left padding is at the bottom, where the
     * minimum is, and its right padding at the top, where the maximum is.
     */
    int progressAt(float y) {
        int available = getHeight() - getPaddingLeft() - getPaddingRight();
        // Example: height 200 with both paddings 10 gives 180; a touch at y 100 gives (200 - 10 -
        // 100) / 180 = 0.5, which is progress 50 when min is 0 and max 100.
        float fraction = available <= 0 ? 0 : (getHeight() - getPaddingLeft() - y) / available;
        // Touches above or below the bar clamp to the maximum or the minimum.
        fraction = Math.max(0, Math.min(1, fraction));
        return getMin() + Math.round(fraction * (getMax() - getMin()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                moveTo(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                moveTo(event.getY());
                // falls through: the release ends the tracking like a cancel
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    private void moveTo(float y) {
        fromUser = true;
        setProgress(progressAt(y));
        fromUser = false;
    }
}
