/*
 * Base class for one network's banner: the caller sets a client and then calls loadAd, and the
 * subclass reports a ready view, a failed load or a closed ad through the client. Both hook
 * methods do nothing unless a subclass overrides them.
 */
package cn.valleria.kkcore.ad.agent;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.KKAdSettings;

/**
 * 某一广告平台的 banner 代理，把加载结果告诉 client
 */
public abstract class BannerAgent {

    /**
     * Stays null until setClient is called.
     */
    protected BannerAgentClient client;

    public void setClient(BannerAgentClient client) {
        this.client = client;
    }

    /**
     * 加载 banner 并放入 adContainer
     */
    public abstract void loadAd(Context context, Activity activity, KKAdSettings adSettings, ViewGroup adContainer);

    public void destoryAd() {
    }

    public void beforeRemovingBannerView() {
    }

    public interface BannerAgentClient {
        void didBannerReady(View adView);

        void didBannerLoadFailed();

        void didAdClose();
    }
}
