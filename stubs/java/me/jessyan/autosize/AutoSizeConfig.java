// Replacement for AndroidAutoSize (AutoSizeConfig), written for this project.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The adaptation settings. Once init has run (from InitProvider), every activity, and with
 * customFragment every fragment, is adapted as it is created: a CancelAdapt target keeps the
 * system density, a CustomAdapt target gives its own design size, any other takes the design
 * size set here (first read from the manifest's design_width_in_dp / design_height_in_dp
 * meta-data). The listener is called around each adaptation.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private boolean customFragment;
    private boolean excludeFontScale;
    private boolean useDeviceSize = true;
    private boolean baseOnWidth = true;
    private int designWidthInDp;
    private int designHeightInDp;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        this.application = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // Missing meta-data leaves the design size at 0, so autoConvertDensity later returns
            // without changing the density; AndroidAutoSize's init instead throws and asks for the
            // design size in the manifest.
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = info.metaData.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // The app's own package is always found.
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (customFragment && activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                                    adapt(f, activity);
                                }
                            }, true);
                }
                adapt(activity, activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                adapt(activity, activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private void adapt(Object target, Activity activity) {
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptBefore(target, activity);
        }
        Resources[] all = {activity.getResources(), application.getResources()};
        for (Resources resources : all) {
            if (target instanceof CancelAdapt) {
                AutoSizeCompat.setDensity(resources, getInitDensity(), getInitScaledDensity());
            } else if (target instanceof CustomAdapt && ((CustomAdapt) target).getSizeInDp() > 0) {
                CustomAdapt custom = (CustomAdapt) target;
                AutoSizeCompat.autoConvertDensity(resources, custom.getSizeInDp(), custom.isBaseOnWidth());
            } else if (target instanceof CustomAdapt) {
                boolean width = ((CustomAdapt) target).isBaseOnWidth();
                AutoSizeCompat.autoConvertDensity(resources, width ? designWidthInDp : designHeightInDp, width);
            } else {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptAfter(target, activity);
        }
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    /** True: the screen size includes the status bar; false: the status bar is left out. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    /** The screen's current width in pixels; the system's metrics are never adapted. */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        Resources system = Resources.getSystem();
        int height = system.getDisplayMetrics().heightPixels;
        if (!useDeviceSize) {
            int id = system.getIdentifier("status_bar_height", "dimen", "android");
            height -= id == 0 ? 0 : system.getDimensionPixelSize(id);
        }
        return height;
    }

    float getInitDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    float getInitScaledDensity() {
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
