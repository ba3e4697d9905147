/*
 * Robolectric tests of the integer tab in MainActivity, working on the view under layout_integer.
 * There are two modes: a digit count chosen with plus and minus buttons, and a typed min–max
 * range. A switch allows repeats, and the result is a ", "-separated list in zs_tv. The tests
 * cover bounds checks and their toasts, and the more dialog's sort, draw-again, share and history
 * rows. They also cover the query history saved through IntegerQueryHistory and the return of the
 * last query when the tab is created again.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.click;
import static cn.valleria.random.AppDriver.idle;
import static cn.valleria.random.AppDriver.text;
import static cn.valleria.random.AppDriver.toast;
import static cn.valleria.random.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import cn.valleria.random.fragment.MainFragment;
import cn.valleria.random.fragment.query.IntegerFurtherQueryFragment;
import cn.valleria.random.fragment.query.QueryIntegerHistoryFragment;
import cn.valleria.random.model.handler.IntegerQueryHistory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntegerTabTest {
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        main = AppDriver.startMain();
        tab = main.findViewById(R.id.layout_integer);
    }

    /**
     * The empty check matters because splitting an empty string yields one empty element, which
     * would count as one number.
     */
    private List<String> generate(String count) {
        type(tab, R.id.zs_number_edittext, count);
        click(tab, R.id.zs_shengcheng);
        String result = text(tab, R.id.zs_tv);
        return result.isEmpty() ? Arrays.<String>asList() : Arrays.asList(result.split(", "));
    }

    private void setDigits(int digits) {
        // The counter never goes above 9, as the first test shows. Nine decreases therefore reach
        // the floor from any value, and digits-1 increases then set the count; setDigits(2) shows
        // "2".
        for (int i = 0; i < 9; i++) click(tab, R.id.zs_weishu_decrease_by);
        for (int i = 1; i < digits; i++) click(tab, R.id.zs_weishu_increase_by);
    }

    private void range(String min, String max) {
        // zs_checkcode2 switches to range mode before the bounds are typed. Nothing is generated
        // here.
        click(tab, R.id.zs_checkcode2);
        type(tab, R.id.fanwei_minimum, min);
        type(tab, R.id.fanwei_maximum, max);
    }

    /** Taps row `which` of the dialog that 更多 opens. */
    private void more(View screen, int moreId, int which) {
        click(screen, moreId);
        // The more dialog is a support AlertDialog, so it is read here rather than through
        // AppDriver.confirm. Row position, id and view are passed as performItemClick expects.
        ListView rows = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(rows.getAdapter().getView(which, null, rows), which, which);
        idle();
    }

    @Test
    public void digitModeGivesDistinctNumbersOfThatManyDigits() {
        // Twelve increases still show 9, so 9 is the cap.
        for (int i = 0; i < 12; i++) click(tab, R.id.zs_weishu_increase_by);
        assertEquals("9", text(tab, R.id.zs_weishu_show_number_value));
        setDigits(2);
        assertEquals("2", text(tab, R.id.zs_weishu_show_number_value));

        List<String> numbers = generate("5");
        assertEquals(5, new HashSet<>(numbers).size());
        for (String n : numbers) {
            assertTrue(n, Integer.parseInt(n) >= 10 && Integer.parseInt(n) <= 99);
        }

        setDigits(1);
        // One digit allows exactly ten distinct values, so 10 fills them all and 11 is refused
        // with a toast and an empty result. An empty count still yields one number.
        assertEquals(10, new HashSet<>(generate("10")).size());
        assertEquals(1, generate("").size());
        assertTrue(generate("11").isEmpty());
        assertEquals("数量超出实际总数量", toast());
    }

    @Test
    public void rangeModeChecksItsBoundsAndAllowsRepeatsOnlyWhenSwitchedOn() {
        // The range 5–8 holds four values: asking for four returns all of them, and five is
        // refused.
        range("5", "8");
        assertEquals(new HashSet<>(Arrays.asList("5", "6", "7", "8")), new HashSet<>(generate("4")));
        assertTrue(generate("5").isEmpty());
        assertEquals("数量超出实际总数量", toast());

        ((Switch) tab.findViewById(R.id.repeat_zhengshu)).setChecked(true);
        // With repeats on, a one-value range can be drawn several times.
        range("3", "3");
        assertEquals(Arrays.asList("3", "3", "3"), generate("3"));

        // An empty min and a lone minus sign give the same toast. A min above max gives its own.
        range("", "8");
        generate("1");
        assertEquals("请先输入随机数的范围值", toast());
        range("9", "8");
        generate("1");
        assertEquals("最小值须小于或等于最大值", toast());
        range("-", "8");
        generate("1");
        assertEquals("请先输入随机数的范围值", toast());
    }

    @Test
    public void clearCopyAndTheMoreDialogSortShareAndDraw() {
        range("1", "50");
        generate("6");
        String shown = text(tab, R.id.zs_tv);

        click(tab, R.id.zs_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", toast());

        // The dialog has five rows. Row 4 carries its label and a non-null icon.
        click(tab, R.id.zs_more);
        ListView rows = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(5, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(4, null, rows);
        assertEquals("查询历史", text(row, R.id.list_item_textview));
        assertTrue(((ImageView) row.findViewById(R.id.list_item_imageview)).getDrawable() != null);
        ShadowDialog.getLatestDialog().dismiss();

        more(tab, R.id.zs_more, 0);
        // Rows 0 and 1 sort the shown numbers ascending and descending, matching sorted(...,
        // false) and sorted(..., true).
        Integer[] sorted = sorted(shown, false);
        assertEquals(join(sorted), text(tab, R.id.zs_tv));
        more(tab, R.id.zs_more, 1);
        assertEquals(join(sorted(shown, true)), text(tab, R.id.zs_tv));

        more(tab, R.id.zs_more, 3);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share text format: range line, count line, then the current result, each ending in a
        // newline. The toolbar's share item must produce the same text.
        assertEquals("范围: 1 - 50\n个数：6\n本次生成的随机数：" + text(tab, R.id.zs_tv) + "\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        Intent again = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), again.getStringExtra(Intent.EXTRA_TEXT));

        more(tab, R.id.zs_more, 2);
        IntegerFurtherQueryFragment further = AppDriver.top(main);
        View screen = further.getView();
        // Both sides are sorted, so only the set of numbers carried to the further screen is
        // compared, not its order.
        assertEquals(join(sorted), join(sorted(text(screen, R.id.zs_tv_further), false)));

        // tab still points at the main tab's views while the further screen is on top, so clear
        // acts there.
        click(tab, R.id.zs_clear);
        assertEquals("", text(tab, R.id.zs_tv));
    }

    @Test
    public void furtherDrawPicksFromTheShownNumbers() {
        // Six distinct numbers from 1–6 are carried over. The further screen refuses the repeat
        // switch because the source had none, and refuses 7 as more than it holds.
        range("1", "6");
        generate("6");
        more(tab, R.id.zs_more, 2);
        View screen = ((IntegerFurtherQueryFragment) AppDriver.top(main)).getView();
        Set<String> source = new HashSet<>(Arrays.asList(text(screen, R.id.zs_tv_further).split(", ")));

        ((Switch) screen.findViewById(R.id.repeat_zhengshu_further)).setChecked(true);
        assertFalse(((Switch) screen.findViewById(R.id.repeat_zhengshu_further)).isChecked());
        assertEquals("本次随机数为不重复数字，不能生成重复数字", toast());

        type(screen, R.id.zs_number_edittext_further, "7");
        click(screen, R.id.zs_shengcheng_further);
        assertEquals("数量超出实际总个数", toast());

        // Three draws must be distinct and taken from the carried numbers. In this dialog row 0
        // sorts and row 2 shares.
        type(screen, R.id.zs_number_edittext_further, "3");
        click(screen, R.id.zs_shengcheng_further);
        List<String> drawn = Arrays.asList(text(screen, R.id.zs_tv_further).split(", "));
        assertEquals(3, new HashSet<>(drawn).size());
        assertTrue(source.containsAll(drawn));

        more(screen, R.id.zs_more_further, 0);
        assertEquals(join(sorted(text(screen, R.id.zs_tv_further), false)), text(screen, R.id.zs_tv_further));
        more(screen, R.id.zs_more_further, 2);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("本次生成的随机数：" + text(screen, R.id.zs_tv_further) + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
        click(screen, R.id.zs_clear_further);
        assertEquals("", text(screen, R.id.zs_tv_further));
    }

    @Test
    public void historyListsRestoresDeletesAndClearsQueriesKeptOnDisk() {
        Switch repeat = (Switch) tab.findViewById(R.id.repeat_zhengshu);
        // The first and third queries are the same range with repeats, giving "-3, -3". The digit
        // query between them is 2 digits with a count of 3.
        repeat.setChecked(true);
        range("-3", "-3");
        generate("2");
        click(tab, R.id.zs_checkcode1);
        setDigits(2);
        generate("3");
        String digits = text(tab, R.id.zs_tv);
        click(tab, R.id.zs_checkcode2);
        assertEquals(Arrays.asList("-3", "-3"), generate("2"));

        more(tab, R.id.zs_more, 4);
        QueryIntegerHistoryFragment history = AppDriver.top(main);
        ListView list = (ListView) history.getView().findViewById(R.id.query_history_listView);
        // the repeated range query moved to the top instead of doubling
        assertEquals(2, list.getAdapter().getCount());
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("范围:", text(top, R.id.history_weishu_and_range));
        // The range column is min, a dash, then max: "-3" + "-" + "-3" gives "-3---3".
        assertEquals("-3---3", text(top, R.id.history_weishu));
        assertEquals("是", text(top, R.id.history_repeat));
        assertEquals("-3, -3", text(top, R.id.history_detail));
        // A new IntegerQueryHistory reads the stored queries, showing the list is kept on disk and
        // not only in the fragment.
        assertEquals(2, new IntegerQueryHistory(main).getHistoryQueries().size());

        // Row 1 is the digit query. Tapping it pops back to MainFragment and restores digit mode,
        // the result, the digit count and the quantity.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertTrue(AppDriver.top(main) instanceof MainFragment);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.zs_weishu_view).getVisibility());
        assertEquals(digits, text(tab, R.id.zs_tv));
        assertEquals("2", text(tab, R.id.zs_weishu_show_number_value));
        assertEquals("3", text(tab, R.id.zs_number_edittext));

        // a range row restores range mode, both bounds and the switch; 位数 keeps its number
        repeat.setChecked(false);
        more(tab, R.id.zs_more, 4);
        list = (ListView) AppDriver.<QueryIntegerHistoryFragment>top(main).getView().findViewById(R.id.query_history_listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.zs_fanwei_view).getVisibility());
        assertEquals("-3", text(tab, R.id.fanwei_minimum));
        assertEquals("-3", text(tab, R.id.fanwei_maximum));
        assertTrue(repeat.isChecked());
        click(tab, R.id.zs_checkcode1);
        click(tab, R.id.zs_weishu_increase_by);
        assertEquals("3", text(tab, R.id.zs_weishu_show_number_value));

        more(tab, R.id.zs_more, 4);
        history = AppDriver.top(main);
        list = (ListView) history.getView().findViewById(R.id.query_history_listView);
        // The long-click delete and the menu's clear both go through a confirm dialog. The clear
        // also empties the stored list and shows the empty-info text.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AppDriver.confirm();
        assertEquals(1, list.getAdapter().getCount());

        history.onMenuItemClick(((Toolbar) history.getView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_clear_history));
        AppDriver.confirm();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, new IntegerQueryHistory(main).getHistoryQueries().size());
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.query_history_info_textView).getVisibility());
    }

    @Test
    public void theLastQueryIsShownAgainWhenTheTabIsCreatedAnew() {
        // A query made in a first activity that is then destroyed must come back in a new one. The
        // range view, both bounds, count, repeat switch and result text are all restored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View first = controller.get().findViewById(R.id.layout_integer);
        click(first, R.id.zs_checkcode2);
        type(first, R.id.fanwei_minimum, "20");
        type(first, R.id.fanwei_maximum, "30");
        ((Switch) first.findViewById(R.id.repeat_zhengshu)).setChecked(true);
        type(first, R.id.zs_number_edittext, "4");
        click(first, R.id.zs_shengcheng);
        String shown = text(first, R.id.zs_tv);
        controller.pause().stop().destroy();

        View again = AppDriver.startMain().findViewById(R.id.layout_integer);
        assertEquals(View.VISIBLE, again.findViewById(R.id.zs_fanwei_view).getVisibility());
        assertEquals("20", text(again, R.id.fanwei_minimum));
        assertEquals("30", text(again, R.id.fanwei_maximum));
        assertEquals("4", text(again, R.id.zs_number_edittext));
        assertTrue(((Switch) again.findViewById(R.id.repeat_zhengshu)).isChecked());
        assertEquals(shown, text(again, R.id.zs_tv));
    }

    /**
     * Parses the ", "-separated result text. A null comparator gives natural ascending order, and
     * reverseOrder gives descending.
     */
    private static Integer[] sorted(String shown, boolean descending) {
        Integer[] numbers = new Integer[shown.split(", ").length];
        for (int i = 0; i < numbers.length; i++) numbers[i] = Integer.parseInt(shown.split(", ")[i]);
        Arrays.sort(numbers, descending ? java.util.Collections.reverseOrder() : null);
        return numbers;
    }

    /**
     * Rebuilds the text with the same ", " separator, so its output can be compared directly with
     * what zs_tv shows.
     */
    private static String join(Integer[] numbers) {
        StringBuilder builder = new StringBuilder();
        for (Integer n : numbers) builder.append(builder.length() > 0 ? ", " : "").append(n);
        return builder.toString();
    }
}
