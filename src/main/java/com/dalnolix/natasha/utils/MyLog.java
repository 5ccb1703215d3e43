package com.dalnolix.natasha.utils;

import android.util.Log;

public class MyLog {
    /**
     * Every message goes out at error level under the fixed tag "dalnolix", so it shows in
     * filtered logs.
     */
    public static void e(String log) {
        Log.e("dalnolix", "myLog:---> " + log);
    }
}
