/*
 * Stores nothing itself; the language is handed to LocaleManager.saveLanguage.
 */
package util;

import android.content.Context;

/**
 * Local settings of the app. The language goes where LocaleManager reads it.
 */
public class Store {

    public static void setLanguageLocal(Context context, String language) {
        LocaleManager.saveLanguage(context, language);
    }
}
