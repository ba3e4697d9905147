/*
 * Checks app startup and navigation. It covers the application's seeded database and registered
 * services, the launcher splash handing off to MainActivity, bottom tabs changing the toolbar
 * title and share item, and back or edge-swipe popping pushed screens. Activities are built with
 * Robolectric, and idle runs posted work between steps so AppDriver.top sees the current fragment.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.valleria.discovery.CoinFragment;
import cn.valleria.kkcore.ad.KKSplashActivity;
import cn.valleria.kkcore.ca.Valleria;
import cn.valleria.random.fragment.MainFragment;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherPassesOnToMainActivityWithItsFourTabs() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Before any activity exists, the application has already stored 63 car plate rows and
        // registered the "gdt" ad agent and the Valleria service.
        assertEquals(63, app.getDaoSession().getCarNumberDao().count());
        assertNotNull(app.getAdAgentFactory().getAgentCreator("gdt"));
        assertTrue(app.getServiceCenter().get(Valleria.KK_SERVICE_KEY_VALLERIA) instanceof Valleria);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the splash through create, start and resume. By the time it returns, the
        // splash has started MainActivity and is finishing.
        KKSplashActivity splash = Robolectric.buildActivity(KKSplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        MainFragment mainFragment = AppDriver.top(main);
        Toolbar toolbar = (Toolbar) mainFragment.getView().findViewById(R.id.toolbar);
        CommonTabLayout tabs = (CommonTabLayout) mainFragment.getView().findViewById(R.id.bottom_tab_layout);
        // Four tab children; the first tab titles the toolbar 随机数工具箱 with share visible.
        assertEquals(4, tabs.getChildCount());
        assertEquals("随机数工具箱", toolbar.getTitle());
        assertTrue(toolbar.getMenu().findItem(R.id.menu_action_share).isVisible());

        ((ViewGroup) tabs.getChildAt(2)).performClick();
        idle();
        assertEquals("发现", toolbar.getTitle());
        assertFalse(toolbar.getMenu().findItem(R.id.menu_action_share).isVisible());
        ((ViewGroup) tabs.getChildAt(1)).performClick();
        idle();
        assertEquals("颜色", toolbar.getTitle());
        assertTrue(toolbar.getMenu().findItem(R.id.menu_action_share).isVisible());
    }

    @Test
    public void subActivityShowsTheNamedFragmentAndFinishesOnBackAtTheRoot() {
        SubActivity sub = AppDriver.startSub(CoinFragment.class);
        assertTrue(AppDriver.top(sub) instanceof CoinFragment);
        // With only the root fragment on the stack, back finishes the activity instead of popping.
        sub.onBackPressed();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void backAndSwipeBackPopPushedScreens() {
        MainActivity main = AppDriver.startMain();
        // Looked up from the decor view so the entry is found anywhere in the window; the click
        // pushes CoinFragment over MainFragment.
        AppDriver.click(main.getWindow().getDecorView(), R.id.discovery_coin);
        assertTrue(AppDriver.top(main) instanceof CoinFragment);
        main.onBackPressed();
        idle();
        assertTrue(AppDriver.top(main) instanceof MainFragment);

        AppDriver.click(main.getWindow().getDecorView(), R.id.discovery_coin);
        assertTrue(AppDriver.top(main) instanceof CoinFragment);
        long time = SystemClock.uptimeMillis();
        // Same edge swipe as ScreensWithDataTest.swipe, from x=2 to 250 on one row, which pops
        // CoinFragment.
        main.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 250, 200, 0));
        idle();
        assertTrue(AppDriver.top(main) instanceof MainFragment);
        // With MainFragment as the stack root, back finishes MainActivity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
