/*
 * Every call opens the same private preferences file. putObject and getObject round-trip a whole
 * object through Gson, keyed by its class, and the getters read plain values written elsewhere.
 */
package com.dalnolix.natasha.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Settings in the same preferences file as blankj's SPUtils.getInstance() ("spUtils"), where the
 * login screens keep doubleId. Objects are kept as JSON under their class name.
 */
public class SPUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, Object object) {
        // The key is the runtime class name, so an object of a subclass must be read back with
        // that subclass; apply writes to disk later, but the value is readable at once, and object
        // must not be null.
        preferences(context).edit().putString(object.getClass().getName(), new Gson().toJson(object)).apply();
    }

    public static <T> T getObject(Context context, Class<T> type) {
        String json = preferences(context).getString(type.getName(), null);
        // null when nothing was stored for the type; stored JSON that doesn't fit the type makes
        // Gson throw.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }
}
