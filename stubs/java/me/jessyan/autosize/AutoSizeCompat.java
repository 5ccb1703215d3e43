// Replacement for AndroidAutoSize (AutoSizeCompat), written for this project.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sets a Resources' density so that the design size in dp spans the screen's width (or height):
 * density = screen pixels / design dp.
 */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /** Adapts to the configured design width or height, as AutoSizeConfig's baseOnWidth says. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean baseOnWidth = config.isBaseOnWidth();
        autoConvertDensity(resources, baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), baseOnWidth);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float density = (isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight()) / sizeInDp;
        float fontScale = config.getInitScaledDensity() / config.getInitDensity();
        setDensity(resources, density, config.isExcludeFontScale() ? density : density * fontScale);
    }

    static void setDensity(Resources resources, float density, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
