/*
 * Stubs: part of the AndroidUtilCode replacement; facts of this app from the package manager.
 */
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class AppUtils {

    public static String getAppPackageName() {
        return Utils.getContext().getPackageName();
    }

    public static String getAppName() {
        PackageManager packageManager = Utils.getContext().getPackageManager();
        return Utils.getContext().getApplicationInfo().loadLabel(packageManager).toString();
    }

    public static Drawable getAppIcon() {
        PackageManager packageManager = Utils.getContext().getPackageManager();
        return Utils.getContext().getApplicationInfo().loadIcon(packageManager);
    }

    public static String getAppVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? null : packageInfo.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return Utils.getContext().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
