/*
 * Saves a language code in default shared preferences and reapplies it through
 * LocaleHelper.setLocale. When nothing is saved, the system default locale's language is used.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {

    private static final String LANGUAGE_KEY = "app_language";

    public static void saveLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(LANGUAGE_KEY, language)
                .apply();
    }

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(LANGUAGE_KEY, Locale.getDefault().getLanguage());
    }

    public static void applyLanguage(Context context) {
        String lang = getLanguage(context);
        LocaleHelper.setLocale(context, lang);
    }
}
