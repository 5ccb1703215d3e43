/*
 * Splits clicks on one view into single and double clicks by timing. The first click of a pair
 * still fires onSingleClick before the second fires onDoubleClick.
 */
package com.dalnolix.natasha.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener telling a single click from a double one: a second click within the double-tap
 * time is a double click, any other click a single one.
 */
public abstract class OnItemDoubleClickListener implements View.OnClickListener {
    /**
     * Double-click window in milliseconds.
     */
    private static final long DOUBLE_CLICK_TIME = 300;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        // uptimeMillis does not jump when the wall clock is changed.
        long now = SystemClock.uptimeMillis();
        // 0 means no first click is waiting. Resetting it after a double makes a quick third click
        // single again. Example: clicks at 1000, 1200 and 1350 give single, double, single.
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_TIME) {
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
