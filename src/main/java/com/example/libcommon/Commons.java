/*
 * Sets up both this library's Utils and the blankj Utils from the given Application, and must run
 * before anything reads Utils.context().
 */
package com.example.libcommon;

import android.app.Application;

import com.example.libcommon.utils.Utils;

public final class Commons {

    public static void init(Application app) {
        Utils.init(app);
        com.blankj.utilcode.util.Utils.init(app);
    }
}
