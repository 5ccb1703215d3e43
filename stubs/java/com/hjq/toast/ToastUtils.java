// Replacement for Toast 8.x (ToastUtils), written for this project.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastAliPayStyle;

/**
 * Shows texts in one Android Toast. The toast's view comes from the style, or from setView; the
 * text goes into that view's message TextView (the view itself, android.R.id.message, or else
 * its first TextView). Calls from other threads are run on the main thread.
 */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast toast;
    private static View view;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        initStyle(new ToastAliPayStyle(app));
    }

    /** Takes the style's view and place; a view given by setView is replaced. */
    public static void initStyle(IToastStyle style) {
        checkInit();
        gravity = style.getGravity();
        xOffset = style.getXOffset();
        yOffset = style.getYOffset();
        setView(style.createView(application));
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void setView(View view) {
        checkInit();
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        ToastUtils.view = view;
    }

    public static View getView() {
        checkInit();
        return view;
    }

    public static void show(int id) {
        checkInit();
        show(application.getResources().getText(id));
    }

    public static void show(final CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        TextView message = findMessageView(view);
        if (message != null) {
            message.setText(text);
        }
        if (toast == null) {
            toast = new Toast(application);
            toast.setView(view);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    private static TextView findMessageView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
