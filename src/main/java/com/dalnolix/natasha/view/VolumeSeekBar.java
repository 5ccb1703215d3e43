/*
 * Adapts ArcSeekBar's progress listener into one whose callbacks receive this VolumeSeekBar, so
 * callers never cast the source.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tempo dial of the metronome, drawn and dragged like ArcSeekBar.
 */
public class VolumeSeekBar extends ArcSeekBar {
    public interface OnProgressChangeListener {
        void onStartTrackingTouch(VolumeSeekBar volumeSeekBar);

        void onStopTrackingTouch(VolumeSeekBar volumeSeekBar);

        void onProgressChanged(VolumeSeekBar volumeSeekBar, int progress, boolean fromUser);
    }

    public VolumeSeekBar(Context context) {
        super(context);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        // Each call wraps the given listener in a new adapter and hands it to ArcSeekBar,
        // replacing the one set before; the listener itself is not stored here.
        super.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekArc, int progress, boolean isUser) {
                // Progress and the user flag pass through unchanged; only the source argument is
                // swapped.
                listener.onProgressChanged(VolumeSeekBar.this, progress, isUser);
            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekArc) {
                // Touch start and stop are forwarded the same way.
                listener.onStartTrackingTouch(VolumeSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekArc) {
                listener.onStopTrackingTouch(VolumeSeekBar.this);
            }
        });
    }
}
