/*
 * Stubs: stand-in for the Baidu ad SDK (see SplashAd).
 */
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
