/*
 * Builds a Baidu banner view from the app and banner IDs in the ad settings, places it hidden and
 * centred horizontally in the caller's container, and passes the SDK's show, failure and close
 * callbacks on to the inherited client. If either ID is missing, nothing is created, so the client
 * gets no callback at all.
 */
package cn.valleria.kkcore.ad.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.valleria.kkcore.ad.KKAdSettings;
import cn.valleria.kkcore.ad.agent.BannerAgent;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class BaiduBannerAgent extends BannerAgent {
    private AdView adView;

    @Override
    public void loadAd(Context context, final Activity activity, KKAdSettings adSettings, ViewGroup adContainer) {
        String baiduAppId = adSettings.getBaiduAppId();
        String baiduId = adSettings.getBaiduBannerId();
        if (baiduAppId == null || baiduId == null) {
            return;
        }

        // Registers the app SID with the SDK before creating the view that loads against it.
        AdView.setAppSid(activity, baiduAppId);
        adView = new AdView(activity, baiduId);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                // The ready signal is sent when the ad is shown, not in onAdReady, and it hands
                // over the stored view; client is checked on each callback because it may be
                // unset.
                if (client != null) {
                    client.didBannerReady(adView);
                }
            }

            @Override
            public void onAdReady(AdView adView) {

            }

            @Override
            public void onAdFailed(String s) {
                if (client != null) {
                    client.didBannerLoadFailed();
                }
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {

            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                if (client != null) {
                    client.didAdClose();
                }
            }
        });
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(rl);

        // Added as GONE, the banner takes no room in the container until other code changes its
        // visibility.
        adView.setVisibility(View.GONE);
        adContainer.addView(adView);
    }
}
