/*
 * Robolectric tests for the ad layer. Each test writes settings into the shared preferences named
 * by OnlineConfigAgent.PREFERENCES_NAME, then builds the splash activity, the main activity or an
 * interstitial. It then checks which activity starts next, what the splash logs, and which ad
 * views the banner container holds. Those preferences are the shared state, so the tests write
 * them before setting up the activity that reads them. Some tests register their own agent under
 * the name admob through the application's agent factory, so that failures and late answers happen
 * only when idle() runs the main looper.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.valleria.kkcore.ad.AgentCreator;
import cn.valleria.kkcore.ad.KKAdSettings;
import cn.valleria.kkcore.ad.KKInterstitialAd;
import cn.valleria.kkcore.ad.KKSplashActivity;
import cn.valleria.kkcore.ad.agent.BannerAgent;
import cn.valleria.kkcore.ad.interstitial.InterstitialAgent;

import com.baidu.mobads.AdView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The app when its pro check answers yes. */
    public static class ProApplication extends MainApplication {
        @Override
        public boolean isPro() {
            return true;
        }
    }

    /**
     * Stores one string setting where the ad code reads its online configuration. commit() writes
     * synchronously, so an activity built on the next line already sees the value.
     */
    private static void config(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(OnlineConfigAgent.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    /**
     * Supplies all four Baidu ids as one JSON string under AdIds. Every test that puts baidu into
     * a rate list calls this first.
     */
    private static void baiduIds() {
        config("AdIds", "{\"BaiduAppId\":\"app\",\"BaiduSplashId\":\"splash\",\"BaiduBannerId\":\"banner\","
                + "\"BaiduInterstitialId\":\"interstitial\"}");
    }

    /**
     * setup() runs the activity through create, start and resume. Whatever the splash decides
     * during those callbacks is already visible when this returns.
     */
    private static KKSplashActivity splash(boolean startMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKSplashActivity.class)
                .putExtra(KKSplashActivity.INTENT_SHOULD_START_MAIN_ACTIVITY, startMain);
        return Robolectric.buildActivity(KKSplashActivity.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so a second
     * call reports the activity started after it. Null means nothing was started.
     */
    private static String nextActivity(KKSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Counting doubles as a check: any AdView child that is not GONE fails the test at once. Other
     * kinds of children are ignored.
     */
    private static int adViews(ViewGroup container) {
        int count = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) {
                assertEquals(View.GONE, container.getChildAt(i).getVisibility());
                count++;
            }
        }
        return count;
    }

    @Test
    public void withoutRatesTheSplashGoesStraightOn() {
        KKSplashActivity splash = splash(true);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theBaiduSplashGetsNoFillAndTheSplashMovesOnOrOnlyFinishes() {
        baiduIds();
        config("AdSplashRates", "baidu=100");
        KKSplashActivity splash = splash(true);
        assertEquals(1, ShadowLog.getLogsForTag("RSplashActivity").size());
        assertEquals("onAdFailed", ShadowLog.getLogsForTag("RSplashActivity").get(0).msg);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());

        // With the start-main extra false, the splash only finishes after the posted work runs and
        // starts nothing.
        KKSplashActivity returning = splash(false);
        idle();
        assertNull(nextActivity(returning));
        assertTrue(returning.isFinishing());
    }

    @Test
    public void noSplashOnAnIgnoredManufacturer() {
        baiduIds();
        config("AdSplashRates", "baidu=100");
        // The manufacturer is placed second in the comma list, so matching is done per item and
        // not only on the first entry.
        config("IgnoreSplashManufactures", "other," + Build.MANUFACTURER.toLowerCase());
        KKSplashActivity splash = splash(true);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void theBaiduBannerIsAddedHiddenAndItsNoFillIsTriedOnceMore() {
        baiduIds();
        config("BannerRates", "baidu=100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = (ViewGroup) main.findViewById(R.id.adBanner_container);
        assertEquals(2, adViews(container));
        idle();
        assertEquals(2, adViews(container));
    }

    /** A banner agent that fails at once and can still answer late. */
    private static class LateBannerAgent extends BannerAgent {
        /**
         * The failure is posted rather than reported directly, so loadAd returns first and the
         * fallback only happens when the test calls idle().
         */
        @Override
        public void loadAd(Context context, Activity activity, KKAdSettings adSettings, ViewGroup adContainer) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    client.didBannerLoadFailed();
                }
            });
        }

        /**
         * client is the BannerAgent field the banner code answers through. The null check lets a
         * late answer be attempted even after the agent was released.
         */
        void answerLate(View adView) {
            if (client != null) {
                client.didBannerReady(adView);
            }
        }
    }

    @Test
    public void aBannerAgentThatFailedIsLetGoWhenTheNextIsTried() {
        baiduIds();
        config("BannerRates", "admob=100;baidu=1");
        final LateBannerAgent admob = new LateBannerAgent();
        ((MainApplication) RuntimeEnvironment.getApplication()).getAdAgentFactory().registerAgentCreator(new AgentCreator() {
            @Override
            public BannerAgent createBannerAgent() {
                return admob;
            }

            @Override
            public String agentName() {
                return "admob";
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup container = (ViewGroup) main.findViewById(R.id.adBanner_container);
        assertEquals(1, adViews(container));

        View late = new View(main);
        admob.answerLate(late);
        assertNull(late.getParent());
    }

    @Test
    public void theInterstitialTriesBaiduAndOnNoFillFallsBackOnce() {
        baiduIds();
        config("InterstitialRates", "baidu=100");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        final int[] admobShown = {0};
        app.getAdAgentFactory().registerAgentCreator(new AgentCreator() {
            @Override
            public InterstitialAgent createInterstitialAgent(Context context, KKAdSettings settings) {
                return new InterstitialAgent(context, settings) {
                    @Override
                    public void showInterstitialWhenReady() {
                        admobShown[0]++;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // listener is InterstitialAgent's field. Error code 0 is simply
                                // what the fake reports.
                                listener.onAdFailedToLoad(0);
                            }
                        });
                    }
                };
            }

            @Override
            public String agentName() {
                return "admob";
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        KKInterstitialAd interstitial = new KKInterstitialAd(main, app.getAdAgentFactory());
        assertTrue(interstitial.showAdIfNeeded());
        assertEquals(0, admobShown[0]);
        idle();
        assertEquals(1, admobShown[0]);
        idle();
        idle();
        assertEquals(1, admobShown[0]);
    }

    @Test
    @Config(application = ProApplication.class)
    public void theProVersionShowsNoSplashAndNoBanner() {
        baiduIds();
        config("AdSplashRates", "baidu=100");
        config("BannerRates", "baidu=100");
        assertEquals(MainActivity.class.getName(), nextActivity(splash(true)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adBanner_container)).getChildCount());
    }
}
