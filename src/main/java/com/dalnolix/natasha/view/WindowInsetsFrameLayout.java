/*
 * dispatchApplyWindowInsets gives each child its own copy of the insets and returns them
 * unchanged, and a hierarchy listener asks for the insets again whenever a child is added.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Fragment container that hands the window insets to every child, not only the first one that
 * consumes them, so each fragment page can fit the system bars itself.
 */
public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A page added later asks for the insets again.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // requestApplyInsets makes the system dispatch again, which reaches the new child
                // through the loop in dispatchApplyWindowInsets.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // A copy per child, so what one child consumes does not change what the next receives.
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        // Returned as received, so this layout consumes nothing itself.
        return insets;
    }
}
