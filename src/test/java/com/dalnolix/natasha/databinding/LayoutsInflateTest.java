/*
 * Checks every generated binding against its layout under Robolectric. bindings() lists the
 * binding classes found in two packages as test parameters. inflates() then either calls a view
 * binding's static inflate or builds a ButterKnife binding over the layout its screen reports.
 * Both paths look up views by id and cast them, so a layout that lacks a bound id or holds the
 * wrong view type throws and fails only that parameter.
 */
package com.dalnolix.natasha.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnolix.natasha.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every layout against the views its binding looks up: each view binding's inflate(), and each
 * ButterKnife binding of a screen over the layout that screen sets; a missing id or a wrong type throws.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutsInflateTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() throws Exception {
        List<Object[]> names = new ArrayList<>();
        for (String pkg : new String[]{"com.dalnolix.natasha.databinding", "com.dalnolix.natasha.ui"}) {
            // Works only while each package resolves to a directory on the class path, since a
            // File is built from every resource URL.
            for (URL dir : Collections.list(LayoutsInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String file : new File(dir.toURI()).list()) {
                    // The "$" check skips nested and anonymous classes, and the substring drops
                    // the six characters of ".class".
                    if (file.endsWith("Binding.class") && !file.contains("$")) {
                        names.add(new Object[]{pkg + "." + file.substring(0, file.length() - 6)});
                    }
                }
            }
        }
        return names;
    }

    private final String binding;

    public LayoutsInflateTest(String binding) {
        this.binding = binding;
    }

    @Test
    public void inflates() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before anything is inflated, so themed attributes in the layouts
        // resolve.
        activity.setTheme(R.style.Theme_Double);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Class<?> type = Class.forName(binding);
        if (binding.endsWith("_ViewBinding")) {
            // For example, FooActivity_ViewBinding gives the screen FooActivity, which must be a
            // BaseActivity for the cast below.
            Class<?> screen = Class.forName(binding.substring(0, binding.length() - "_ViewBinding".length()));
            // The activity is built but not created; only getLayoutId is read from it.
            BaseActivity target = (BaseActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
            View root = inflater.inflate(target.getLayoutId(), null);
            // The generated constructor binds each field of the target from views under root.
            assertNotNull(type.getConstructor(screen, View.class).newInstance(target, root));
        } else {
            assertNotNull(type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
    }
}
