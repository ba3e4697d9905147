/*
 * Stubs: stand-in for the Baidu ad SDK (see InterstitialAd).
 */
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdClick(InterstitialAd interstitialAd);
}
