/*
 * Base for per-network factories: a subclass overrides only the ad kinds its network supports, the
 * others return null, and agentName() is its key in AdAgentFactory.
 */
package cn.valleria.kkcore.ad;

import android.content.Context;

import cn.valleria.kkcore.ad.agent.BannerAgent;
import cn.valleria.kkcore.ad.agent.SplashAgent;
import cn.valleria.kkcore.ad.interstitial.InterstitialAgent;

public abstract class AgentCreator {
    public SplashAgent createSplashAgent() { return null; }
    public BannerAgent createBannerAgent() { return null; }
    public InterstitialAgent createInterstitialAgent(Context context, KKAdSettings settings) { return null; }
    public abstract String agentName();
}
