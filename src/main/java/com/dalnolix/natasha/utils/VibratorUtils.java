/*
 * Gets the system Vibrator once and fires one-shot pulses, doing nothing on devices without a
 * vibrator.
 */
package com.dalnolix.natasha.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * A short buzz as touch feedback.
 */
public class VibratorUtils {

    private final Vibrator vibrator;

    public VibratorUtils(Context context) {
        // Can be null when the service is missing; vibrate checks for that before every use.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        // 20 ms at the device's default strength.
        vibrate(20, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * amplitude 1..255, or VibrationEffect.DEFAULT_AMPLITUDE.
     */
    public void vibrate(long milliseconds, int amplitude) {
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26; older systems take a duration only, so amplitude is
        // ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
