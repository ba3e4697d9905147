/*
 * Base class for one network's splash ad: loadAd stores the host activity, and when the splash is
 * done, startMainActivity opens the configured main screen, if there is one, and finishes the
 * splash activity. loadAd must run first, because startMainActivity uses the stored activity.
 */
package cn.valleria.kkcore.ad.agent;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.KKAdSettings;

/**
 * 某一广告平台的开屏代理；开屏结束后打开主界面（若有）并结束开屏页面
 */
public abstract class SplashAgent {

    protected Activity activity;
    private Class mainActivityClass;

    public void loadAd(Activity activity, ViewGroup container, KKAdSettings adSettings) {
        this.activity = activity;
    }

    public void setMainActivityClass(Class mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    protected void startMainActivity() {
        if (mainActivityClass != null) {
            activity.startActivity(new Intent(activity, mainActivityClass));
        }
        // Runs even when no main class is set, so the splash activity always closes.
        activity.finish();
    }

    public void jump2MainActivity() {
        startMainActivity();
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }
}
