/*
 * Robolectric tests of the colour tab in MainActivity. Each test starts the main screen and keeps
 * the view under color_scrollView as the tab. Helpers type the RGB or hex bounds and tap the
 * matching generate button, then read the result text and background of ys_tv. The tests cover
 * input checks and their toasts, mode switching, copy, share and clear, and the saved colour
 * history. That history outlives an activity, which the last test uses to check that rejected
 * input or leaving the screen adds no row.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.click;
import static cn.valleria.random.AppDriver.idle;
import static cn.valleria.random.AppDriver.text;
import static cn.valleria.random.AppDriver.toast;
import static cn.valleria.random.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.valleria.discovery.color.ColorHistoryFragment;
import cn.valleria.random.fragment.MainFragment;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorTabTest {
    /**
     * Both fields are reassigned mid-test when an activity is recreated, so the helpers always act
     * on the current one.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        main = AppDriver.startMain();
        tab = main.findViewById(R.id.color_scrollView);
    }

    /**
     * bounds is read in the order red min, red max, green min, green max, blue min, blue max.
     * Fewer than six values throws ArrayIndexOutOfBoundsException.
     */
    private void rgb(String... bounds) {
        int[] ids = {R.id.red_color_min_edittext, R.id.red_color_max_edittext, R.id.gre_color_min_edittext,
                R.id.gre_color_max_edittext, R.id.blu_color_min_edittext, R.id.blu_color_max_edittext};
        for (int i = 0; i < ids.length; i++) type(tab, ids[i], bounds[i]);
        click(tab, R.id.ys_rgb_shengcheng);
    }

    private void hex(String min, String max) {
        // checkcode2 switches the tab to hex input first, as
        // tabButtonsSwitchInputsAndClearCopyShareWork shows.
        click(tab, R.id.checkcode2);
        type(tab, R.id.hex_color_min_edittext, min);
        type(tab, R.id.hex_color_max_edittext, max);
        click(tab, R.id.ys_hex_shengcheng);
    }

    private int background() {
        // Assumes the result view's background is a plain ColorDrawable. Any other drawable fails
        // the cast.
        return ((ColorDrawable) tab.findViewById(R.id.ys_tv).getBackground()).getColor();
    }

    private ListView openHistory() {
        click(tab, R.id.color_history);
        // Tapping color_history must leave ColorHistoryFragment on top, or the assignment throws
        // ClassCastException.
        ColorHistoryFragment history = AppDriver.top(main);
        return (ListView) history.getView().findViewById(R.id.color_history_listView);
    }

    @Test
    public void rgbGivesTheColourInItsRangesOnItselfInTheContrastingText() {
        // Each range holds one value, so the result is fixed: 255, 0 and 16 give #ff0010 in lower
        // case. Each channel of the expected text colour differs from the background by 128 modulo
        // 256: ff→7f, 00→80, 10→90.
        rgb("255", "255", "0", "0", "16", "16");
        TextView result = (TextView) tab.findViewById(R.id.ys_tv);
        assertEquals("#ff0010", result.getText().toString());
        assertEquals(Color.parseColor("#ff0010"), background());
        assertEquals(Color.parseColor("#7f8090"), result.getCurrentTextColor());

        // Empty bounds still produce a colour, and 7 is '#' plus six hex digits.
        rgb("", "", "", "", "", "");
        assertEquals(7, text(tab, R.id.ys_tv).length());
    }

    @Test
    public void rgbChecksShowTheirMessagesAndMakeNoColour() {
        // The all-zero call sets #000000 first. The final assertion then shows that none of the
        // rejected inputs replaced it. When max is above 255 and min exceeds max at once, the two
        // messages are joined into one toast.
        rgb("0", "0", "0", "0", "0", "0");
        rgb("0", "256", "0", "0", "0", "0");
        assertEquals("最大值不能超过255", toast());
        rgb("9", "8", "0", "0", "0", "0");
        assertEquals("最小值须小于或等于最大值", toast());
        rgb("9", "8", "0", "300", "0", "0");
        assertEquals("最大值不能超过255，且最小值须小于或等于最大值,", toast());
        assertEquals("#000000", text(tab, R.id.ys_tv));
    }

    @Test
    public void hexChecksShowTheirMessagesAndAValidRangeGivesAColourInIt() {
        // The cases are five digits, a non-hex character, both faults at once, and min above max.
        // The result stays empty because nothing valid was generated earlier in this test.
        hex("00000", "ffffff");
        assertEquals("输入的十六进制码须为6位", toast());
        hex("00000g", "ffffff");
        assertEquals("输入的十六进制码无效", toast());
        hex("0000g", "ffffff");
        assertEquals("输入的十六进制码无效,且十六进制码须为6位", toast());
        hex("0000ff", "000000");
        assertEquals("最小值须小于或等于最大值", toast());
        assertEquals("", text(tab, R.id.ys_tv));

        // Only the blue range 00–ff is open, so the first four digits are fixed and the last two
        // vary.
        hex("000000", "0000ff");
        String colour = text(tab, R.id.ys_tv);
        assertTrue(colour, colour.matches("#0000[0-9a-f]{2}"));
        assertEquals(Color.parseColor(colour), background());
    }

    @Test
    public void tabButtonsSwitchInputsAndClearCopyShareWork() {
        click(tab, R.id.checkcode2);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.hex_view_edittext).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rgb_view_editext_red).getVisibility());
        assertTrue(tab.findViewById(R.id.checkcode2).isActivated());
        assertFalse(tab.findViewById(R.id.checkcode1).isActivated());
        click(tab, R.id.checkcode1);
        assertEquals(View.GONE, tab.findViewById(R.id.hex_view_edittext).getVisibility());
        assertTrue(tab.findViewById(R.id.checkcode1).isActivated());

        // Ranges of single values make the copied text exactly #010203.
        rgb("1", "1", "2", "2", "3", "3");
        click(tab, R.id.ys_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#010203", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", toast());

        MainFragment mainFragment = AppDriver.top(main);
        ((CommonTabLayout) mainFragment.getView().findViewById(R.id.bottom_tab_layout)).getChildAt(1).performClick();
        idle();
        ((Toolbar) mainFragment.getView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_action_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("生成的随机颜色为：#010203\n", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clear empties the text, sets the background to white and empties the inputs too.
        click(tab, R.id.ys_clear);
        assertEquals("", text(tab, R.id.ys_tv));
        assertEquals(Color.WHITE, background());
        assertEquals("", text(tab, R.id.red_color_min_edittext));
    }

    @Test
    public void historyRestoresDeletesAndClearsTheSavedColours() {
        // Two saves: the RGB one first, then HEX. The list shows the newest first, so the HEX row
        // is at position 0.
        rgb("10", "10", "20", "20", "30", "30");
        hex("112233", "112233");
        ListView list = openHistory();
        assertEquals(2, list.getAdapter().getCount());
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("HEX", text(top, R.id.tabcode_method));
        assertEquals("#112233", text(top, R.id.color_detail));

        // Row 1 is the RGB save. Tapping it pops back to MainFragment and restores the colour: 10,
        // 20, 30 are 0a, 14, 1e in hex. It also restores the inputs and RGB mode.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertTrue(AppDriver.top(main) instanceof MainFragment);
        assertEquals("#0a141e", text(tab, R.id.ys_tv));
        assertEquals("10", text(tab, R.id.red_color_min_edittext));
        assertTrue(tab.findViewById(R.id.checkcode1).isActivated());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rgb_view_editext_red).getVisibility());

        list = openHistory();
        // The long-click listener is called directly with a null view, then the confirm dialog
        // deletes the row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AppDriver.confirm();
        assertEquals(1, list.getAdapter().getCount());
        ColorHistoryFragment history = AppDriver.top(main);
        history.onMenuItemClick(((Toolbar) history.getView().findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_clear_history));
        AppDriver.confirm();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.phone_history_info_textView).getVisibility());
    }

    @Test
    public void leavingOrARejectedInputAddsNoHistoryRow() {
        // A first activity rejects a red max of 300 and is destroyed. A fresh activity then finds
        // the history empty. A valid colour is made and deleted, a rejected one is tried, and
        // everything is destroyed again. Since saved rows survive recreation, the final zero shows
        // that neither rejection nor teardown wrote a row.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View first = controller.get().findViewById(R.id.color_scrollView);
        type(first, R.id.red_color_max_edittext, "300");
        click(first, R.id.ys_rgb_shengcheng);
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main = controller.get();
        tab = main.findViewById(R.id.color_scrollView);
        assertEquals(0, openHistory().getAdapter().getCount());
        main.onBackPressed();
        idle();
        rgb("1", "1", "2", "2", "3", "3");
        ListView list = openHistory();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AppDriver.confirm();
        main.onBackPressed();
        idle();
        rgb("1", "300", "2", "2", "3", "3");
        controller.pause().stop().destroy();

        main = AppDriver.startMain();
        tab = main.findViewById(R.id.color_scrollView);
        assertEquals(0, openHistory().getAdapter().getCount());
    }
}
