/*
 * Shows one banner at a time in a container view and moves it between containers as screens
 * change. The ad network is picked by a weighted random draw from the "BannerRates" online config.
 * Loading starts on the first moveAdViewToViewGroup call made while no activity is held, and the
 * chosen agent reports back through didBannerReady or didBannerLoadFailed. A failure, or no banner
 * 20 seconds after loading starts, switches to the next available agent once per load cycle;
 * destroyAd starts a new cycle. A user close tears the banner down and blocks it for 80 seconds.
 */
package cn.valleria.kkcore.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.valleria.kkcore.ad.agent.BannerAgent;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Banner广告类
 */

public class KKBannerAd implements BannerAgent.BannerAgentClient {
    private final static int VALIDATE_LOADING_RESULT_DELAY_INTERVAL = 20 * 1000; // 检查广告是否显示的时间间隔

    /**
     * Used only when BannerRates is empty; a null value falls back to admob.
     */
    public static String DEFAULT_AGENT_KEY = KKAdConstants.AD_AGENT_KEY_ADMOB;

    private Context context;
    private Activity activity;
    private ViewGroup adBannerContainerGroupView; // 用于容纳广告banner的容器视图
    private BannerAgent bannerAgent; // banner广告代理
    private View currentAdView; // 当前广告视图
    private KKBannerAdClient client; // 外部客户，用于监听广告显示事件
    private String testAgentName; // 测试用的广告代理名称
    private String currentAgentName; // 当前广告代理名称
    /**
     * Set by the first fallback and cleared only by destroyAd, so a timeout and a failure together
     * trigger at most one switch per cycle.
     */
    private boolean hasValidatedLoadingResult = false; // 是否已校验过广告加载结果
    /**
     * Keeps the order of the rate string, so the "next agent" in validateLoadingResult is the
     * following entry with a positive rate.
     */
    private List<String> availableAgentNames = new ArrayList<String>(4); // 可以使用的代理名称列表
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            validateLoadingResult();
        }
    };
    private AdAgentFactory agentFactory;
    private Date userClosedAdTime; // 用户手动将广告关闭的时间

    public KKBannerAd(Context context, AdAgentFactory agentFactory) {
        this.context = context;
        this.agentFactory = agentFactory;
    }

    public KKBannerAdClient getClient() {
        return client;
    }

    public void setClient(KKBannerAdClient client) {
        this.client = client;
    }

    public void setTestAgentName(String testAgentName) { this.testAgentName = testAgentName; }

    public void destroyAd() {
        // Cancels any pending check so no fallback runs after teardown; nulling activity makes the
        // next moveAdViewToViewGroup start a fresh load.
        handler.removeCallbacks(runnable);

        this.activity = null;
        this.adBannerContainerGroupView = null;
        this.currentAdView = null;
        if (bannerAgent != null) {
            bannerAgent.destoryAd();
            bannerAgent = null;
        }
        this.currentAgentName = null;
        hasValidatedLoadingResult = false;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getCurrentAdView() {
        return currentAdView;
    }

    public boolean isShowing() {
        return currentAdView != null;
    }

    /**
     * 加载广告banner
     */
    private void loadAdBanner() {
        String bannerRates = OnlineConfigAgent.getInstance().getConfigParams(context, "BannerRates");
        boolean adBannerLoaded = false;

        if (bannerRates != null && bannerRates.length() != 0) {
            // Weighted draw from 0 to 99: with "admob=30;baidu=70" and a draw of 45, admob fails
            // (45 ≥ 30), 45 − 30 = 15 remains, and 15 < 70 picks baidu. If the weights sum below
            // 100, some draws pick nothing and no load or timer starts.
            int randomNumber = (int) (100 * Math.random());
            String[] bannerRateArray = bannerRates.trim().split(";");

            availableAgentNames.clear();

            for (String bannerRateString : bannerRateArray) {
                String[] components = bannerRateString.split("=");
                // Entries without exactly one "=" are skipped; a non-numeric rate makes
                // Integer.parseInt throw NumberFormatException.
                if (components.length != 2) {
                    continue;
                }

                String rateKey = components[0];
                Integer rate = Integer.parseInt(components[1]);

                // The loop keeps going after a pick so the whole fallback list gets built;
                // zero-rate agents are left out of it.
                if (rate > 0) {
                    availableAgentNames.add(rateKey.toLowerCase());
                }

                if (!adBannerLoaded && randomNumber < rate) {
                    loadAdbannerByKey(rateKey);
                    adBannerLoaded = true;
                }
                randomNumber -= rate;
            }
        } else {
            // 默认加载admob banner
            loadAdbannerByKey(DEFAULT_AGENT_KEY != null ? DEFAULT_AGENT_KEY : KKAdConstants.AD_AGENT_KEY_ADMOB);


            availableAgentNames.clear();

            availableAgentNames.add(KKAdConstants.AD_AGENT_KEY_ADMOB);
            availableAgentNames.add(KKAdConstants.AD_AGENT_KEY_BAIDU);
            availableAgentNames.add(KKAdConstants.AD_AGENT_KEY_GDT);
            availableAgentNames.add(KKAdConstants.AD_AGENT_KEY_XM);
        }
    }

    private void loadAdbannerByKey(String key) {
        // A test name replaces every key, fallback keys included, so a fallback then reloads the
        // same test agent.
        key = testAgentName != null && testAgentName.length() > 0 ? testAgentName : key;

        currentAgentName = key.toLowerCase();
        boolean shouldWaitingForBannerLoadingResult = false;

        // The agent that failed or timed out is let go, so a late banner from it can't reach this
        // one.
        if (bannerAgent != null) {
            bannerAgent.setClient(null);
            bannerAgent.destoryAd();
        }

        // The lower-cased name must match a registered creator. With no creator, or no banner
        // support, the check is posted with zero delay, so fallback is tried on the next pass of
        // the message loop.
        AgentCreator creator = this.agentFactory.getAgentCreator(currentAgentName);
        if (creator != null) {
            bannerAgent = creator.createBannerAgent();
            if (bannerAgent != null) {
                bannerAgent.setClient(this);
                // On the first load, moveAdViewToViewGroup has already set activity and the
                // container before it calls loadAdBanner.
                bannerAgent.loadAd(context, activity, agentFactory.getAdSettings(), adBannerContainerGroupView);
                shouldWaitingForBannerLoadingResult = true;
            }
        }

        long delay = shouldWaitingForBannerLoadingResult ?
                VALIDATE_LOADING_RESULT_DELAY_INTERVAL : 0;
        handler.postDelayed(runnable, delay);
    }

    public void moveAdViewToViewGroup(Activity activity, ViewGroup viewGroup) {
        if (userClosedAdTime != null) {
            Date now = new Date();
            long timeIntervalAfterUserClosedAd = now.getTime() - userClosedAdTime.getTime();
            // Within 80 seconds of a user close the call returns before recording the new
            // container or activity, so nothing loads or moves.
            if (timeIntervalAfterUserClosedAd < 80 * DateUtils.SECOND_IN_MILLIS) {
                return;
            } else {
                userClosedAdTime = null;
            }
        }

        // The view moves only when it sits in a different parent; it is given wrap-content size
        // and centred horizontally.
        if (currentAdView != null && currentAdView.getParent() != viewGroup) {
            ViewGroup oldParent = (ViewGroup) currentAdView.getParent();
            // 从旧的父视图中移除广告banner
            if (oldParent != null) {
                oldParent.removeView(currentAdView);
            }

            // 将广告banner放到新的父视图中
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            currentAdView.setLayoutParams(lp);
            currentAdView.setVisibility(View.VISIBLE);
            viewGroup.addView(currentAdView);
        }

        adBannerContainerGroupView = viewGroup;

        // activity is null on the first call and after destroyAd, so a load starts once per cycle;
        // later calls only update the container and activity.
        if (this.activity == null) {
            this.activity = activity;
            loadAdBanner();
        }

        this.activity = activity;
    }

    @Override
    public void didBannerReady(View reLoadAdView) {
        // Only the first ready banner is taken; later ones are ignored while a banner is held.
        if (currentAdView != null) {
            return;
        }

        reLoadAdView.setVisibility(View.VISIBLE);
        currentAdView = reLoadAdView;

        // 如果customView非空则将广告View放进去
        if (adBannerContainerGroupView != null) {
            moveAdViewToViewGroup(activity, adBannerContainerGroupView);
        }

        if (client != null) {
            client.didBannerShowed(this);
        }
    }

    @Override
    public void didBannerLoadFailed() {
        // Runs the same check as the timer; a still-pending timer then finds the flag set and does
        // nothing.
        validateLoadingResult();
    }

    @Override
    public void didAdClose() {
        removeBanner();
    }

    // 在开始加载后延迟20秒或加载失败时检查广告是否显示，如果没有显示，则尝试加载下一个广告
    private void validateLoadingResult() {
        if (currentAdView != null) {
            return;
        }

        if (hasValidatedLoadingResult) {
            return;
        }

        int currentAgentIndex = availableAgentNames.indexOf(currentAgentName);
        // An agent missing from the list, such as a test agent name absent from the rate string,
        // gets no fallback.
        if (currentAgentIndex == -1) {
            return;
        }

        // Wraps around: with [admob, baidu, gdt] and gdt current, (2 + 1) % 3 = 0 picks admob; a
        // one-entry list reloads the same agent.
        int nextAgentIndex = (currentAgentIndex + 1) % availableAgentNames.size();
        loadAdbannerByKey(availableAgentNames.get(nextAgentIndex));

        hasValidatedLoadingResult = true;
    }

    /**
     * 移除banner广告
     */
    public void removeBanner() {
        // 退出banner
        if (adBannerContainerGroupView != null) {
            if (bannerAgent != null) {
                bannerAgent.beforeRemovingBannerView();
            }

            // 隐藏banner
            adBannerContainerGroupView.removeView(currentAdView);
        }

        destroyAd();

        // Stamped after destroyAd, which leaves this field alone, so the 80-second block outlasts
        // the teardown.
        userClosedAdTime = new Date();
    }

    public interface KKBannerAdClient {
        void didBannerShowed(KKBannerAd banner);
    }
}
