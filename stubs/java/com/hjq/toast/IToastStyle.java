// Replacement for Toast 8.x (IToastStyle), written for this project.
package com.hjq.toast;

import android.content.Context;
import android.view.View;

/** How a toast looks: the view it shows the text in, and where on the screen it sits. */
public interface IToastStyle {
    View createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();
}
