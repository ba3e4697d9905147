/*
 * Launch screen that shows one splash ad and then moves on to the main activity, unless the intent
 * says not to. The ad is skipped when the application reports isPro() or the device maker is
 * listed in the "IgnoreSplashManufactures" config. Otherwise the network is drawn by weight from
 * "AdSplashRates", or sDefaultSplashAgentKey is used when that config is empty. Whenever no splash
 * agent can be made, the activity leaves at once. A created agent gets the container, the ad
 * settings and, when needed, the main activity class, plus pause and resume calls.
 */
package cn.valleria.kkcore.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valleria.kkcore.R;
import cn.valleria.kkcore.ad.agent.SplashAgent;
import cn.valleria.kkcore.app.KKBaseApplication;

import com.blankj.utilcode.util.AppUtils;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class KKSplashActivity extends Activity {
    /**
     * Static, so it stays set across launches; when non-empty it replaces both the drawn key and
     * the default key.
     */
    public static String sTestAgentName; // 测试用的广告代理的名字，如果非空则忽略在线配置
    /**
     * False means the activity only finishes when leaving, without opening the main activity.
     */
    private boolean shouldStartMainActivity = true;

    public static final String INTENT_SHOULD_START_MAIN_ACTIVITY = "INTENT_SHOULD_START_MAIN_ACTIVITY";

    private SplashAgent splashAgent;

    // 开屏结束后跳转的主界面
    public static Class sMainActivityClass;

    public static String sDefaultSplashAgentKey = KKAdConstants.AD_AGENT_KEY_GDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_splash);

        // 设置底部App图标
        ImageView bottomIconImageView = (ImageView) findViewById(R.id.bottomIcon);
        Drawable drawable = AppUtils.getAppIcon();
        bottomIconImageView.setImageDrawable(drawable);

        // 根据是否是PRO版本决定是否启动广告
        Intent intent = getIntent();
        // A missing extra counts as true.
        shouldStartMainActivity = intent.getBooleanExtra(INTENT_SHOULD_START_MAIN_ACTIVITY, true);

        boolean shouldShow = shouldShowSplash();
        if (shouldShow) {
            showSplash();
        } else {
            jump2MainActivity();
        }
    }

    private boolean shouldShowSplash() {
        // 判断是否是PRO版本
        if (((KKBaseApplication) getApplication()).isPro()) {
            return false;
        }

        // 从在线配置中读取需要禁止开屏广告的厂商
        String manufacturesString = OnlineConfigAgent.getInstance().getConfigParams(this, "IgnoreSplashManufactures");
        if (!TextUtils.isEmpty(manufacturesString)) {
            // The list is comma-separated and compared exactly with the lower-cased
            // Build.MANUFACTURER, so entries must be lower case with no spaces; "xiaomi,huawei"
            // matches a MANUFACTURER of "Xiaomi".
            String[] manufactures = manufacturesString.split(",");
            final Set<String> manufacturesSet = new HashSet<>(Arrays.asList(manufactures));
            if (manufacturesSet.contains(Build.MANUFACTURER.toLowerCase())) {
                return false;
            }
        }

        return true;
    }

    private void showSplash() {
        // 尝试读取开屏广告概率
        String splashRates = OnlineConfigAgent.getInstance().getConfigParams(this, "AdSplashRates");

        if (splashRates == null || splashRates.length() == 0) {
            loadSplashAdByAgentKey(sDefaultSplashAgentKey);
            return;
        }

        // 计算生成的随机数
        int randomNumber = (int)(100 * Math.random());

        // 获取所有使用的广告key
        String splashRateArray[] = splashRates.trim().split(";");
        boolean splashLoaded = false;
        // Weighted draw: with "gdt=60;baidu=40" and a draw of 75, gdt fails, 75 − 60 = 15 remains,
        // and 15 < 40 picks baidu. Entries without exactly one "=" are skipped, and a non-numeric
        // rate makes Integer.parseInt throw.
        for (String splashRateString : splashRateArray) {
            String[] components = splashRateString.split("=");
            if (components.length != 2) {
                continue;
            }

            String rateKey = components[0];
            Integer rate = Integer.parseInt(components[1]);

            // 如果随机数小于当前rate，则加载这个开屏广告
            if (randomNumber < rate) {
                // 加载对应的开屏广告
                loadSplashAdByAgentKey(rateKey);
                splashLoaded = true;
                break;
            }
            randomNumber -= rate;
        }

        // 如果没有选中任何开屏广告，则直接跳转主界面
        if (!splashLoaded) {
            // Reached when the weights sum below 100 and the draw passes all of them; splashAgent
            // is still null here, so the screen moves on at once.
            if (splashAgent == null) {
                jump2MainActivity();
            }
        }
    }

    /**
     * 跳转到主界面并结束当前页面
     */
    private void jump2MainActivity() {
        if (shouldStartMainActivity) {
            Intent intent = new Intent(this, sMainActivityClass);
            startActivity(intent);
        }
        // Finishes in both cases so the splash screen does not stay in the back stack.
        finish();
    }

    private void loadSplashAdByAgentKey(String agentKey) {
        String agentName = agentKey;
        if (sTestAgentName != null && sTestAgentName.length() > 0) {
            agentName = sTestAgentName;
        }

        // The key is lower-cased to match creator names; both the application context and the
        // application are cast to KKBaseApplication.
        AgentCreator creator = ((KKBaseApplication)getApplicationContext()).getAdAgentFactory().getAgentCreator(agentName.toLowerCase());
        if (creator != null) {
            splashAgent = creator.createSplashAgent();
            if (splashAgent != null) {
                // 通知是否需要跳转MainActivity
                if (shouldStartMainActivity) {
                    splashAgent.setMainActivityClass(sMainActivityClass);
                }

                String packageName = getApplicationContext().getPackageName();
                // The container is resolved by the name "adsRl" against the app's package rather
                // than through this library's R class.
                RelativeLayout adsRl = (RelativeLayout) findViewById(getResources().getIdentifier("adsRl", "id", packageName));
                KKBaseApplication app = (KKBaseApplication)getApplication();
                splashAgent.loadAd(this, adsRl, app.getAdAgentFactory().getAdSettings());
            }
        }

        // An unknown key, or a creator without splash support, makes the screen leave at once.
        if (splashAgent == null) {
            jump2MainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (splashAgent != null) {
            // Pause and resume are forwarded so the agent follows the activity lifecycle.
            splashAgent.onActivityPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (splashAgent != null) {
            splashAgent.onActivityResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 防止开屏中点home或back键导致再次启动
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
           // Back and home key events are consumed here instead of reaching the default handling.
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
