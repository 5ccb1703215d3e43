/*
 * Converts dp to pixels using the system display metrics, so no context is needed; for example, at
 * density 2, 10 dp becomes 20 px.
 */
package com.example.myseekbarlibrary.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Size helpers shared by the seek bars and the EQ curve views.
 */
public class CustomSeekBarUtils {

    public static float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
