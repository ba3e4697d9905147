/*
 * Stubs: a small replacement for AndroidUtilCode (the only served build is AndroidX). Holds the
 * application context that the other utils read; the app calls init once at start.
 */
package com.blankj.utilcode.util;

import android.content.Context;

public final class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }
}
