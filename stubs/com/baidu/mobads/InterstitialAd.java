/*
 * Stubs: stand-in for the Baidu ad SDK's interstitial. No ad can be fetched here, so every load
 * reports "no fill" to the listener and there is never an ad to show.
 */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public static void setAppSid(Context context, String appSid) {
    }

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no fill");
                }
            }
        });
    }

    public void showAd(Activity activity) {
    }
}
