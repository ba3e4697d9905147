/*
 * Exercises data-backed list screens: car plates from provinces to cities to a web search,
 * postcode search and its detail, area codes loaded in the background, and the in-app web page's
 * title, back and close controls. Rows are built with getView and tapped with performItemClick,
 * and the letter index is hit with synthetic touches at a section's height. Each step that pushes
 * or pops a fragment is followed by idle, so the new top fragment exists before list or
 * AppDriver.top looks it up. The web page is checked through its WebView's Robolectric shadow,
 * which records loaded URLs and back calls and exposes the page's clients.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.idle;
import static cn.valleria.random.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SectionIndexer;

import cn.valleria.discovery.car.CarCityFragment;
import cn.valleria.discovery.car.CarProvinceFragment;
import cn.valleria.discovery.postcode.PostcodeDetailFragment;
import cn.valleria.discovery.postcode.PostcodeSearchFragment;
import cn.valleria.kkcore.app.KKWebFragment;
import cn.valleria.random.fragment.query.AreaCodeListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensWithDataTest {

    private static void tapRow(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter, and the position
        // doubles as the row id. idle then runs the fragment transaction the click starts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Touches the list's index bar at the height of the given section. */
    private static void tapIndex(ListView list, int section, int sections) {
        // The touch lands five pixels in from the right edge, at the middle of the section's band.
        // With height 620 and 31 sections, section 7 gives y = 620 × 7.5 / 31 = 150. This assumes
        // the bar spans the list's height evenly.
        float x = list.getWidth() - 5;
        float y = list.getHeight() * (section + 0.5f) / sections;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The WebView that AgentWeb put under the page's toolbar and progress line. */
    private static WebView webView(KKWebFragment web) {
        // Index 2 depends on the fragment's child order; a different order makes this cast fail.
        return (WebView) ((android.view.ViewGroup) web.getView()).getChildAt(2);
    }

    private static ListView list(SubActivity activity, int id) {
        // Looks the id up in the fragment currently on top, so the city list is found only after
        // the province tap has been idled.
        return (ListView) AppDriver.<android.support.v4.app.Fragment>top(activity).getView().findViewById(id);
    }

    @Test
    public void carPlatesGoFromProvincesToCitiesToAWebSearch() {
        SubActivity sub = AppDriver.startSub(CarProvinceFragment.class);
        ListView provinces = list(sub, R.id.car_province_listView);
        // 31 province rows, indexed by first letter with A first.
        assertEquals(31, provinces.getAdapter().getCount());
        Object[] letters = ((SectionIndexer) provinces.getAdapter()).getSections();
        assertEquals("A", letters[0]);
        int h = Arrays.asList(letters).indexOf("H");
        // Tapping the H band selects the first H row, 河北省, whose plate prefix is 冀.
        tapIndex(provinces, h, letters.length);
        View firstH = provinces.getAdapter().getView(provinces.getSelectedItemPosition(), null, provinces);
        assertEquals("河北省", text(firstH, R.id.history_weishu));
        assertEquals("冀", text(firstH, R.id.history_geshu));

        tapRow(provinces, provinces.getSelectedItemPosition());
        assertTrue(AppDriver.top(sub) instanceof CarCityFragment);
        ListView cities = list(sub, R.id.car_city_listView);
        // 河北省 opens four city rows; row 1 pairs 冀B with 唐山市.
        assertEquals(4, cities.getAdapter().getCount());
        View row = cities.getAdapter().getView(1, null, cities);
        assertEquals("冀B", text(row, R.id.cell_textView));
        assertEquals("唐山市", text(row, R.id.cell_detail_textView));

        tapRow(cities, 1);
        KKWebFragment web = AppDriver.top(sub);
        WebView webView = webView(web);
        // A city tap opens KKWebFragment on a Baidu search for the city name, put into the URL
        // without percent-encoding.
        assertEquals("http://www.baidu.com/s?wd=唐山市", shadowOf(webView).getLastLoadedUrl());
        // Back on the web page pops it rather than finishing the activity.
        sub.onBackPressed();
        idle();
        assertTrue(AppDriver.top(sub) instanceof CarCityFragment);
    }

    @Test
    public void postcodesAreSearchedByCodeOrPlaceAndOpenTheirDetail() {
        // Built through a controller instead of startSub so the same activity can be recreated at
        // the end.
        ActivityController<SubActivity> controller = AppDriver.buildSub(PostcodeSearchFragment.class).setup();
        idle();
        SubActivity sub = controller.get();
        View screen = AppDriver.<PostcodeSearchFragment>top(sub).getView();
        SearchView search = (SearchView) screen.findViewById(R.id.postcode_search_searchView);
        ListView list = (ListView) screen.findViewById(R.id.postcode_search_listView);
        assertEquals(29, list.getAdapter().getCount());

        // The filter matches codes as well as places: "1008" leaves two rows and "清华园" one. The
        // none label stays hidden while anything matches.
        search.setQuery("1008", false);
        assertEquals(2, list.getAdapter().getCount());
        search.setQuery("清华园", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.postcode_search_none_label).getVisibility());
        search.setQuery("南京", false);
        assertEquals("210093", text(list.getAdapter().getView(0, null, list), R.id.history_weishu));

        search.setQuery("清华", false);
        // Opening the first "清华" row pushes the detail for 100084 in 北京市海淀区, which lists two
        // places.
        tapRow(list, 0);
        View detail = AppDriver.<PostcodeDetailFragment>top(sub).getView();
        assertEquals("100084", text(detail, R.id.postcode_code_textView));
        assertEquals("北京市海淀区", text(detail, R.id.postcode_area_textView));
        assertEquals(2, ((ListView) detail.findViewById(R.id.postcode_place_listView)).getAdapter().getCount());

        // After recreation the detail fragment must come back on top with the same code, so the
        // stack and its arguments survive the new activity instance.
        controller.recreate();
        idle();
        detail = AppDriver.<PostcodeDetailFragment>top(controller.get()).getView();
        assertEquals("100084", text(detail, R.id.postcode_code_textView));
    }

    @Test
    public void aPostcodeSearchWithNoMatchShowsTheNoneLabel() {
        SubActivity sub = AppDriver.startSub(PostcodeSearchFragment.class);
        View screen = AppDriver.<PostcodeSearchFragment>top(sub).getView();
        ((SearchView) screen.findViewById(R.id.postcode_search_searchView)).setQuery("999", false);
        // "999" matches nothing, so the list is empty and the none label shows.
        assertEquals(0, ((ListView) screen.findViewById(R.id.postcode_search_listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.postcode_search_none_label).getVisibility());
    }

    @Test
    public void areaCodesLoadIntoLetterSectionsAndOpenAWebSearch() throws Exception {
        SubActivity sub = AppDriver.startSub(AreaCodeListFragment.class);
        ListView areas = list(sub, R.id.idiom_list);
        // The area codes load asynchronously. The loop polls up to 100 times at 50 ms each, about
        // five seconds, and idles each time so a posted result can reach the adapter.
        for (int i = 0; i < 100 && areas.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(34, areas.getAdapter().getCount());
        Object[] letters = ((SectionIndexer) areas.getAdapter()).getSections();
        // The S band starts with 上海市黄浦区, code 310101.
        int s = Arrays.asList(letters).indexOf("S");
        tapIndex(areas, s, letters.length);
        View firstS = areas.getAdapter().getView(areas.getSelectedItemPosition(), null, areas);
        assertEquals("310101", text(firstS, R.id.history_weishu));
        assertEquals("上海市黄浦区", text(firstS, R.id.history_geshu));

        tapRow(areas, areas.getSelectedItemPosition());
        KKWebFragment web = AppDriver.top(sub);
        WebView webView = webView(web);
        assertEquals("http://www.baidu.com/s?wd=上海市黄浦区", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theWebPageShowsItsTitleAndGoesBackBeforeClosing() {
        SubActivity sub = AppDriver.startSub(CarProvinceFragment.class);
        tapRow(list(sub, R.id.car_province_listView), 0);
        tapRow(list(sub, R.id.car_city_listView), 0);
        KKWebFragment web = AppDriver.top(sub);
        View page = web.getView();
        WebView webView = webView(web);
        ShadowWebView shadow = shadowOf(webView);

        // The title is cut to ten characters plus "...", so these thirteen characters keep only
        // 一个很长的网页标题还.
        shadow.getWebChromeClient().onReceivedTitle(webView, "一个很长的网页标题还有更多");
        assertEquals("一个很长的网页标题还...", text(page, R.id.toolbar_title));
        // Once a page finishes while the WebView can't go back, the back icon is hidden.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());

        shadow.setCanGoBack(true);
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());
        // While the WebView can go back, the swipe-back gesture leaves the page open, and iv_back
        // calls goBack exactly once.
        swipe(sub);
        assertTrue(AppDriver.top(sub) instanceof KKWebFragment);
        AppDriver.click(page, R.id.iv_back);
        assertEquals(1, shadow.getGoBackInvocations());

        shadow.setCanGoBack(false);
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        // Once the WebView can't go back, the same swipe pops the page back to the city list.
        swipe(sub);
        assertTrue(AppDriver.top(sub) instanceof CarCityFragment);

        tapRow(list(sub, R.id.car_city_listView), 0);
        // iv_finish closes a freshly opened page straight back to the city list.
        AppDriver.click(AppDriver.<KKWebFragment>top(sub).getView(), R.id.iv_finish);
        assertTrue(AppDriver.top(sub) instanceof CarCityFragment);
    }

    /**
     * Simulates an edge swipe: down two pixels from the left edge, move to 100 and lift at 250 on
     * the same row, 10 ms apart. idle then lets the pop finish.
     */
    private static void swipe(SubActivity sub) {
        long time = SystemClock.uptimeMillis();
        sub.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 2, 200, 0));
        sub.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        sub.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 250, 200, 0));
        idle();
    }
}
