/*
 * Decides on each showAdIfNeeded call whether to show an interstitial, drawing admob or baidu by
 * weight from the "InterstitialRates" online config. Both agents are created in the constructor
 * with this object as their listener. A load failure switches once to the other network unless an
 * ad has already shown. Neither flag is ever reset, so the single switch and the shown state last
 * for the object's lifetime.
 */
package cn.valleria.kkcore.ad;

import android.content.Context;

import cn.valleria.kkcore.ad.interstitial.InterstitialAgent;
import cn.valleria.kkcore.ad.interstitial.InterstitialAgentListener;

import com.umeng.onlineconfig.OnlineConfigAgent;

public class KKInterstitialAd implements InterstitialAgentListener {
    /**
     * 插屏广告类型
     */
    private enum KKInterstitialAdType {
        KKInterstitialAdTypeNone,
        KKInterstitialAdTypeAdmob,
        KKInterstitialAdTypeBaidu,
    }

    private Context context;
    private AdAgentFactory agentFactory;
    /**
     * The network last asked to show. While this is None, a failure makes no switch but still sets
     * hasValidatedLoadingResult, which uses up the single switch.
     */
    private KKInterstitialAdType interstitialAdType = KKInterstitialAdType.KKInterstitialAdTypeNone;
    private InterstitialAgent admobAgent;
    private InterstitialAgent baiduAgent;
    private boolean hasValidatedLoadingResult = false;
    private boolean hasShowedInterstitial;

    public KKInterstitialAd(Context context, AdAgentFactory factory) {
        this.context = context;
        this.agentFactory = factory;

        // The settings are built, or taken from the factory cache, before both agents are created
        // with them.
        KKAdSettings adSettings = this.agentFactory.getAdSettings();

        // 加载admob插屏广告
        AgentCreator creator = this.agentFactory.getAgentCreator(KKAdConstants.AD_AGENT_KEY_ADMOB);
        if (creator != null) {
            admobAgent = creator.createInterstitialAgent(context, adSettings);
            if (admobAgent != null) {
                admobAgent.setListener(this);
            }
        }

        // 加载百度插屏广告
        creator = this.agentFactory.getAgentCreator(KKAdConstants.AD_AGENT_KEY_BAIDU);
        if (creator != null) {
            baiduAgent = creator.createInterstitialAgent(context, adSettings);
            if (baiduAgent != null) {
                baiduAgent.setListener(this);
            }
        }
    }

    /**
     * 广告加载失败时，如果还没有显示过插屏广告，则尝试显示另一个广告
     */
    private void validateLoadingResult() {
        if (hasShowedInterstitial) {
            return;
        }

        if (hasValidatedLoadingResult) {
            return;
        }

        // 显示另一个广告
        if (interstitialAdType == KKInterstitialAdType.KKInterstitialAdTypeAdmob) {
            // 显示百度广告
            showBaiduInterstitial();
        } else if (interstitialAdType == KKInterstitialAdType.KKInterstitialAdTypeBaidu) {
            // 显示admob广告
            showAdmobInterstitial();
        }

        hasValidatedLoadingResult = true;
    }

    public boolean showAdIfNeeded() {
        String interstitialRates = OnlineConfigAgent.getInstance().getConfigParams(context, "InterstitialRates");
        if (interstitialRates == null || interstitialRates.length() == 0) {
            return false;
        }

        // Weighted draw from 0 to 99: with "admob=50;baidu=50" and a draw of 72, admob fails, 72 −
        // 50 = 22 remains, and 22 < 50 picks baidu. Returns false when no entry is picked or the
        // config is empty.
        int randomNumber = (int) (100 * Math.random());
        String[] interstitialRateArray = interstitialRates.trim().split(";");

        for (String interstitialRateString : interstitialRateArray) {
            String[] components = interstitialRateString.split("=");
            if (components.length != 2) {
                continue;
            }

            String rateKey = components[0];
            // A non-numeric rate makes Integer.parseInt throw NumberFormatException.
            Integer rate = Integer.parseInt(components[1]);
            if (randomNumber < rate) {
                showInterstitialByKey(rateKey);
                return true;
            }

            randomNumber -= rate;
        }

        return false;
    }

    private void showInterstitialByKey(String key) {
        // Keys other than admob and baidu match neither branch, so nothing shows, yet
        // showAdIfNeeded still returns true.
        if (key.equalsIgnoreCase(KKAdConstants.AD_AGENT_KEY_ADMOB)) {
            showAdmobInterstitial();
        } else if (key.equalsIgnoreCase(KKAdConstants.AD_AGENT_KEY_BAIDU)) {
            showBaiduInterstitial();
        }
    }

    private void showAdmobInterstitial() {
        if (admobAgent == null) {
            return;
        }

        admobAgent.showInterstitialWhenReady();

        // Recorded only when the agent exists, so validateLoadingResult switches away from a
        // network that was really asked to show.
        interstitialAdType = KKInterstitialAdType.KKInterstitialAdTypeAdmob;
    }

    private void showBaiduInterstitial() {
        if (baiduAgent == null) {
            return;
        }

        baiduAgent.showInterstitialWhenReady();

        interstitialAdType = KKInterstitialAdType.KKInterstitialAdTypeBaidu;
    }

    @Override
    public void onAdShowing() {
        // A showing from either agent blocks every later fallback.
        hasShowedInterstitial = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        validateLoadingResult();
    }
}
