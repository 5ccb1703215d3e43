/*
 * FrameLayout overlay holding a dimmed background and a content panel from
 * LayoutBottomPopupBinding. It starts GONE. showPopouView makes it visible, fades the background
 * in and slides the panel up from its own height below. disMissPopupView reverses both animations
 * and hides the view when the slide ends. setContextView swaps the panel's content and optional
 * footer.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnolix.natasha.databinding.LayoutBottomPopupBinding;

/**
 * Panel laid over the screen that slides a content view up from the bottom over a dimmed
 * background; a tap on the background slides it away again. Hidden until showPopouView.
 */
public class BottomPopupWindowView extends FrameLayout {
    /**
     * Length in ms of both the fade and the slide.
     */
    private static final long DURATION = 250;
    private final LayoutBottomPopupBinding binding;

    public BottomPopupWindowView(Context context) {
        this(context, null);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutBottomPopupBinding.inflate(LayoutInflater.from(context), this, true);
        // A tap on the dimmed background closes the panel.
        binding.popupBg.setOnClickListener(v -> disMissPopupView());
        setVisibility(View.GONE);
    }

    /**
     * content goes in the sliding panel, bottom (may be null) under it.
     */
    public void setContextView(View content, View bottom) {
        // Replaces any earlier content, so repeated calls don't stack views.
        binding.contentView.removeAllViews();
        binding.contentView.addView(content);
        binding.bottomView.removeAllViews();
        if (bottom != null) {
            binding.bottomView.addView(bottom);
        }
    }

    public void showPopouView() {
        setVisibility(View.VISIBLE);
        // Reset to transparent each time, so the fade always starts from nothing.
        binding.popupBg.setAlpha(0f);
        binding.popupBg.animate().alpha(1f).setDuration(DURATION).start();
        // Posted because the panel has no height until it is laid out after becoming visible.
        // Starting it one height down places it just below its resting spot.
        binding.contentView.post(() -> {
            binding.contentView.setTranslationY(binding.contentView.getHeight());
            binding.contentView.animate().translationY(0).setDuration(DURATION).start();
        });
    }

    public void disMissPopupView() {
        binding.popupBg.animate().alpha(0f).setDuration(DURATION).start();
        // The view becomes GONE only once the slide ends, so the overlay keeps taking touches
        // during the animation.
        binding.contentView.animate().translationY(binding.contentView.getHeight()).setDuration(DURATION)
                .withEndAction(() -> setVisibility(View.GONE)).start();
    }
}
