/*
 * init must run once before show, because show takes only text and the library takes its
 * application context from init.
 */
package util;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * Sets up the toast library once for the app, and shows a text toast.
 */
public class ToastHelper {

    public static void init(Application application) {
        ToastUtils.init(application);
    }

    public static void show(String text) {
        ToastUtils.show(text);
    }
}
