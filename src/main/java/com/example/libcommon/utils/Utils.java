/*
 * Holds the application context given to init; context() returns null until init has run.
 */
package com.example.libcommon.utils;

import android.content.Context;

public class Utils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context context() {
        return sContext;
    }
}
