package com.zalnetec.mycreativity.util;

import android.util.Log;

/**
 * Writes to android.util.Log, tagged with the simple name of the calling class.
 */
public class LogUtils {

    public static void debug(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }

    public static void error(Class<?> cls, String message) {
        Log.e(cls.getSimpleName(), message);
    }

    public static void information(Class<?> cls, String message) {
        Log.i(cls.getSimpleName(), message);
    }
}
