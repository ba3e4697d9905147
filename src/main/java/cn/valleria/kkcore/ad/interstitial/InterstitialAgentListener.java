/*
 * Callbacks from an interstitial agent: one when the ad is showing, and one carrying an error code
 * when loading fails.
 */
package cn.valleria.kkcore.ad.interstitial;

public interface InterstitialAgentListener {
    void onAdShowing();

    void onAdFailedToLoad(int errorCode);
}
