/*
 * Debug and warning logging behind one switch. Logging stays on until setEnable(false), and the
 * one-argument calls use a fixed tag.
 */
package com.example.libcommon.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";
    private static boolean sEnable = true;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sEnable) Log.d(tag, msg);
    }

    public static void w(String msg) {
        if (sEnable) Log.w(TAG, msg);
    }
}
