/*
 * Base class for one network's interstitial ad: it keeps the context and settings given at
 * construction, plus a listener for the showing and failure events. The base
 * showInterstitialWhenReady does nothing.
 */
package cn.valleria.kkcore.ad.interstitial;

import android.content.Context;

import cn.valleria.kkcore.ad.KKAdSettings;

/**
 * 某一广告平台的插屏代理，把显示与失败告诉 listener
 */
public abstract class InterstitialAgent {

    protected Context context;
    protected KKAdSettings adSettings;
    /**
     * Stays null until setListener is called.
     */
    protected InterstitialAgentListener listener;

    public InterstitialAgent(Context context, KKAdSettings adSettings) {
        this.context = context;
        this.adSettings = adSettings;
    }

    public void setListener(InterstitialAgentListener listener) {
        this.listener = listener;
    }

    /**
     * 加载插屏广告，就绪后立即显示
     */
    public void showInterstitialWhenReady() {
    }
}
