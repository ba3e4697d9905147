/*
 * Creator of Baidu's three ad agents: each call returns a new splash, banner or interstitial
 * agent, and agentName returns the Baidu key constant.
 */
package cn.valleria.kkcore.ad.baidu;

import android.content.Context;

import cn.valleria.kkcore.ad.AgentCreator;
import cn.valleria.kkcore.ad.KKAdConstants;
import cn.valleria.kkcore.ad.KKAdSettings;
import cn.valleria.kkcore.ad.agent.BannerAgent;
import cn.valleria.kkcore.ad.agent.SplashAgent;
import cn.valleria.kkcore.ad.interstitial.InterstitialAgent;

/**
 * 百度广告的代理创建者：开屏、banner 和插屏
 */
public class BaiduAgentCreator extends AgentCreator {

    @Override
    public SplashAgent createSplashAgent() {
        return new BaiduSplashAgent();
    }

    @Override
    public BannerAgent createBannerAgent() {
        return new BaiduBannerAgent();
    }

    /**
     * Only the interstitial agent takes the context and settings at construction; the banner and
     * splash agents receive them later, through loadAd.
     */
    @Override
    public InterstitialAgent createInterstitialAgent(Context context, KKAdSettings settings) {
        return new BaiduInterstitialAgent(context, settings);
    }

    @Override
    public String agentName() {
        return KKAdConstants.AD_AGENT_KEY_BAIDU;
    }
}
