/*
 * Returns the default locale's language code, such as "en", read fresh on each call.
 */
package com.dalnolix.natasha.utils;

import java.util.Locale;

/**
 * The language the app runs in (LocaleHelper sets the default locale to the chosen one).
 */
public class LanguageUtils {

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
