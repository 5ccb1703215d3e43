/*
 * Keeps or hands over a touch gesture based on its direction. On each down it stores the touch
 * point. On each move it compares the horizontal and vertical distance from that point. Mostly
 * sideways moves are left to the children, and everything else falls through to NestedScrollView's
 * own intercept logic.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves mostly sideways drags to its children (horizontal lists), and
 * takes only the vertical ones.
 */
public class CustomNestedScrollView extends NestedScrollView {
    /**
     * Point of the last ACTION_DOWN. Every move is measured from here, not from the previous move.
     */
    private float downX;
    private float downY;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100, 100), move to (130, 110) gives 30 > 10, so the child
                // keeps it. An exact tie goes to the base class.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        // Down events and moves that are not mostly sideways reach NestedScrollView unchanged.
        return super.onInterceptTouchEvent(ev);
    }
}
