/*
 * Extends ArcSeekBar with a listener type whose callbacks receive this view as a LoopSeekBar, plus
 * setIsEnable for locking the dial. All behaviour is inherited, and the listener is wrapped onto
 * ArcSeekBar's own.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tempo dial of the looper: an ArcSeekBar whose tempo can be locked while a loop plays or holds a
 * recording.
 */
public class LoopSeekBar extends ArcSeekBar {
    /**
     * Mirrors ArcSeekBar's callbacks, but each one receives this view typed as LoopSeekBar.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(LoopSeekBar seekBar, int progress, boolean isTouch);

        void onStartTrackingTouch(LoopSeekBar seekBar);

        void onStopTrackingTouch(LoopSeekBar seekBar);
    }

    public LoopSeekBar(Context context) {
        super(context);
    }

    public LoopSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        // The wrapper forwards every callback to the given listener without a check, so the
        // listener must not be null.
        super.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekArc, int progress, boolean isUser) {
                // isUser is passed on unchanged as isTouch.
                listener.onProgressChanged(LoopSeekBar.this, progress, isUser);
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekArc) {
                listener.onStartTrackingTouch(LoopSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekArc) {
                listener.onStopTrackingTouch(LoopSeekBar.this);
            }
        });
    }

    /**
     * false locks the tempo: touches are ignored and the arc turns grey.
     */
    public void setIsEnable(boolean enable) {
        // Only forwards to setEnabled.
        setEnabled(enable);
    }
}
