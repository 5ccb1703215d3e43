/*
 * Wraps a PopupWindow configured through a Builder. build inflates the layout, creates a focusable
 * popup at the chosen size, and calls the ViewClickListener right away, so the caller can wire the
 * popup's views before it is shown. showAsBottom anchors it to the bottom of the parent's window.
 * When dimming is enabled, it also lowers the activity window's alpha. A dismiss listener always
 * puts that alpha back to 1.
 */
package com.dalnolix.natasha.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout: build inflates it and hands its views to the ViewClickListener
 * at once, showAsBottom shows it along the bottom of the screen and, when enabled, dims the
 * activity behind it until it is dismissed.
 */
public class CommonPopWindow {
    public interface ViewClickListener {
        /**
         * Receives the popup, its inflated root view and the layout id, so one listener can serve
         * several layouts.
         */
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    private final PopupWindow popupWindow;
    private final Context context;
    private final boolean backgroundDark;
    private final float backgroundAlpha;

    private CommonPopWindow(Builder builder, Context context) {
        this.context = context;
        this.backgroundDark = builder.backgroundDark;
        this.backgroundAlpha = builder.backgroundAlpha;
        // Inflated with no parent, so the root's own layout params are dropped and the size comes
        // from the builder.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The true argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        // The drawable set through the builder, possibly null, becomes the popup's background.
        popupWindow.setBackgroundDrawable(builder.background);
        popupWindow.setOutsideTouchable(true);
        // Restores full opacity on every dismiss, whether or not the window was dimmed.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        if (builder.listener != null) {
            // Called during construction, before showAsBottom, so views can be set up before
            // display.
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CommonPopWindow showAsBottom(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (backgroundDark) {
            // The dimming applies only after the popup is shown and lasts until the dismiss
            // listener resets it.
            setWindowAlpha(backgroundAlpha);
        }
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; any other Context leaves the screen as it is.
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private int layoutResId;
        private Drawable background;
        /**
         * Both dimensions wrap their content unless setSize is called.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDark;
        /**
         * An alpha of 1 means no visible dimming even when it is enabled; 0.5 would halve the
         * window's opacity.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            // Each build inflates a new view and creates a new PopupWindow.
            return new CommonPopWindow(this, context);
        }
    }
}
