/*
 * Stubs: part of the AndroidUtilCode replacement.
 */
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    /** Needs READ_PHONE_STATE. */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        TelephonyManager telephonyManager =
                (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ? null : telephonyManager.getDeviceId();
    }
}
