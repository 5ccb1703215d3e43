/*
 * RecyclerView subclass that scrolls itself by a few pixels every frame-length delay, while
 * attached. A self-posting Runnable drives it, and the running flag both guards against double
 * scheduling and stops a callback that is already queued. Attaching starts it and detaching stops
 * it. A press pauses it until the finger lifts or the gesture is cancelled.
 */
package com.dalnolix.natasha.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps scrolling on its own while it is on screen, a couple of pixels per
 * frame; a finger on it pauses the scrolling.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * About 16 ms between steps, roughly 60 per second.
     */
    private static final long FRAME = 16;
    /**
     * Applied to both axes; RecyclerView only moves along the axes its LayoutManager can scroll.
     */
    private static final int STEP = 2;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checked because a queued run may still fire after stop.
            if (!running) return;
            scrollBy(STEP, STEP);
            // Re-posts itself, so scrolling continues until running is cleared.
            postDelayed(this, FRAME);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void start() {
        // Prevents a second self-posting chain, which would double the speed.
        if (running) return;
        running = true;
        postDelayed(poll, FRAME);
    }

    private void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending callback before detaching, so nothing keeps posting to a detached
        // view.
        stop();
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Scrolling pauses while the finger is down; the event still reaches super, so
                // manual dragging works.
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                start();
                break;
        }
        return super.onTouchEvent(e);
    }
}
