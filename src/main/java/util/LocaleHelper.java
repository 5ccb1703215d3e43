/*
 * Changes the process default locale and the given context's resources in place.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts a language code ("zh", "en", ...) into the default locale and into the resources of the
 * given context, so strings read through it afterwards come in that language.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        // Only a language is given, so the locale has no region; "zh" yields plain Chinese with no
        // country.
        Locale locale = new Locale(language);
        // Locale.setDefault affects formatting in the whole process, not only this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The current configuration is copied, so only the locale changes and every other setting
        // stays as it was.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The update applies to this Resources object only; other contexts holding their own
        // Resources keep their locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
