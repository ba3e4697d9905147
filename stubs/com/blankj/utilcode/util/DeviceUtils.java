/*
 * Stubs: part of the AndroidUtilCode replacement; facts of this device.
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class DeviceUtils {
    private static final String[] SU_PATHS = {"/system/bin/", "/system/xbin/", "/sbin/",
            "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};

    /** Rooted when an su binary sits in one of the usual places. */
    public static boolean isDeviceRooted() {
        for (String path : SU_PATHS) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidID() {
        return Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }
}
