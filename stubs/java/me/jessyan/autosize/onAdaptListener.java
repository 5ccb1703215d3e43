// Replacement for AndroidAutoSize (onAdaptListener), written for this project.
package me.jessyan.autosize;

import android.app.Activity;

/** Called around the adaptation of each activity or fragment (the target). */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
