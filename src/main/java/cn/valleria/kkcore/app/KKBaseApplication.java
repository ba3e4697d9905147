package cn.valleria.kkcore.app;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.AdAgentFactory;
import cn.valleria.kkcore.ad.KKBannerAd;
import cn.valleria.kkcore.ad.baidu.BaiduAgentCreator;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * Base application: starts the libraries the app relies on, owns the ad agent factory and the
 * app's one banner, and keeps the services of the app by key.
 */
public abstract class KKBaseApplication extends Application {

    private AdAgentFactory adAgentFactory;
    private KKBannerAd bannerAd;
    private Map<String, KKService> serviceCenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk and Utils are set up in onCreate, so they are ready before any activity or fragment
        // uses them.
        Hawk.init(this).build();
        Utils.init(this);
    }

    /**
     * 是否是PRO版本，PRO版本不显示广告
     */
    public abstract boolean isPro();

    public AdAgentFactory getAdAgentFactory() {
        // The factory is created lazily on first use. Baidu is the only creator registered here.
        if (adAgentFactory == null) {
            adAgentFactory = new AdAgentFactory(this);
            adAgentFactory.registerAgentCreator(new BaiduAgentCreator());
        }
        return adAgentFactory;
    }

    public Map<String, KKService> getServiceCenter() {
        // The map is created lazily. A lookup before anything is put returns null rather than
        // failing.
        if (serviceCenter == null) {
            serviceCenter = new HashMap<>();
        }
        return serviceCenter;
    }

    /**
     * Moves the app's banner into the given container, loading it the first time.
     */
    public void loadAd(Activity activity, ViewGroup container) {
        // A pro build never creates the banner at all.
        if (isPro()) {
            return;
        }
        // There is one banner for the whole app. Later calls move the same view into the new
        // container instead of loading again.
        if (bannerAd == null) {
            bannerAd = new KKBannerAd(this, getAdAgentFactory());
        }
        bannerAd.moveAdViewToViewGroup(activity, container);
    }
}
