/*
 * Shows a Baidu splash ad in the given container and then starts the main activity. It jumps at
 * once when no splash ID is set or the ad fails, and otherwise after the ad is dismissed. A flag
 * shared by the dismissal callback and the pause and resume hooks holds the jump back while the
 * activity is paused.
 */
package cn.valleria.kkcore.ad.baidu;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.KKAdSettings;
import cn.valleria.kkcore.ad.agent.SplashAgent;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

public class BaiduSplashAgent extends SplashAgent {

    private SplashAd baiduSplashAd;
    /**
     * False at the start and after a pause, true after a resume; a dismissal seen while it is
     * false only sets it, so the next resume does the jump.
     */
    private boolean canJumpImmediately = false;

    @Override
    public void loadAd(Activity activity, ViewGroup container, KKAdSettings adSettings) {
        super.loadAd(activity, container, adSettings);
        SplashAd.setAppSid(activity, adSettings.getBaiduAppId());
        String baiduSplashId = adSettings.getBaiduSplashId();
        if (baiduSplashId == null) {
            jump2MainActivity();
            return;
        }

        SplashAdListener listener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                Log.i("RSplashActivity", "onAdDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String s) {
                Log.i("RSplashActivity", "onAdFailed");
                jump2MainActivity();
            }

            @Override
            public void onAdPresent() {
                Log.i("RSplashActivity", "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i("RSplashActivity", "onAdClick");
            }
        };
        baiduSplashAd = new SplashAd(activity, container, listener, baiduSplashId, true);
    }

    private void jumpWhenCanClick(){
        // Example: a dismissal while paused sets the flag, then onActivityResume sees true and
        // calls back here, which starts the main activity.
        if (this.canJumpImmediately){
            this.startMainActivity();
        }else{
            this.canJumpImmediately = true;
        }
    }

    @Override
    public void jump2MainActivity() {
        startMainActivity();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        this.canJumpImmediately = false;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (this.canJumpImmediately){
            this.jumpWhenCanClick();
        }
        // Set even when no jump happened, so a later dismissal while in the foreground starts the
        // main activity straight away.
        this.canJumpImmediately = true;
    }
}
