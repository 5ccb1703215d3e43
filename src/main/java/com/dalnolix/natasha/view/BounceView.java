/*
 * Check box that, when it turns checked while attached to a window, snaps its scale to 70% and
 * animates back to full size with an overshoot.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box of a bottom menu tab: its icon shrinks and springs back when the tab gets checked.
 */
public class BounceView extends AppCompatCheckBox {
    public BounceView(Context context) {
        super(context);
    }

    public BounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean wasChecked = isChecked();
        super.setChecked(checked);
        // Only an unchecked-to-checked change on an attached view animates; re-setting the same
        // state or restoring it before attach does not.
        if (checked && !wasChecked && isAttachedToWindow()) {
            setScaleX(0.7f);
            setScaleY(0.7f);
            // An overshoot tension of 3 carries the scale past 1 before it settles, over 300 ms.
            animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator(3f)).start();
        }
    }
}
