/*
 * Stubs: stand-in for the Baidu ad SDK's splash. No ad can be fetched here, so every splash
 * reports "no fill" to its listener once it has been created.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public static void setAppSid(Context context, String appSid) {
    }

    public SplashAd(Activity activity, ViewGroup container, final SplashAdListener listener, String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no fill");
            }
        });
    }
}
