/*
 * Loads a Baidu interstitial on request and shows it as soon as the SDK reports it ready, telling
 * the inherited listener that it is showing or that it failed to load.
 */
package cn.valleria.kkcore.ad.baidu;

import android.app.Activity;
import android.content.Context;

import cn.valleria.kkcore.ad.KKAdSettings;
import cn.valleria.kkcore.ad.interstitial.InterstitialAgent;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

public class BaiduInterstitialAgent extends InterstitialAgent {
    private InterstitialAd baiduInterstitial;

    public BaiduInterstitialAgent(Context context, KKAdSettings adSettings) {
        super(context, adSettings);
    }

    @Override
    public void showInterstitialWhenReady() {
        super.showInterstitialWhenReady();
        InterstitialAd.setAppSid(context, adSettings.getBaiduAppId());
        // Each call builds a new ad object that replaces any earlier one held in the field.
        baiduInterstitial = new InterstitialAd(context, adSettings.getBaiduInterstitialId());
        baiduInterstitial.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Showing the ad needs an Activity, so the context given to the constructor must
                // be one or this cast throws.
                Activity activity = (Activity)context;
                baiduInterstitial.showAd(activity);
                if (listener != null) {
                    listener.onAdShowing();
                }
            }

            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdFailed(String s) {
                if (listener != null) {
                    // The SDK's failure text is dropped, and listeners always receive -1 as the
                    // error code.
                    listener.onAdFailedToLoad(-1);
                }
            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {

            }
        });
        baiduInterstitial.loadAd();
    }
}
