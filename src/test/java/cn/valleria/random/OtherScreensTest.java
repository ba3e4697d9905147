/*
 * Drives five single-purpose screens inside a SubActivity under Robolectric and checks the text
 * they show, copy and share. Each test starts its screen with AppDriver.startSub and reads the
 * root view from the top fragment. It then clicks segments, types text or picks dates, and reads
 * cells back. The helpers cover the steps the tests share: reading a cell's value label, firing
 * the toolbar share action and unwrapping its intent, and reading the clipboard. Date picks end
 * with idle so posted updates land before the assertions run.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.click;
import static cn.valleria.random.AppDriver.idle;
import static cn.valleria.random.AppDriver.text;
import static cn.valleria.random.AppDriver.toast;
import static cn.valleria.random.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import cn.valleria.discovery.BloodTypeFragment;
import cn.valleria.discovery.ZodiacFragment;
import cn.valleria.discovery.converter.ChineseConverterFragment;
import cn.valleria.discovery.converter.LetterCapitalFragment;
import cn.valleria.discovery.converter.MarsConverterFragment;

import com.xhinliang.lunarcalendar.LunarCalendar;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportFragment;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Returns the root view of whichever fragment is on top of the sub activity's stack. It must
     * be called again after a fragment is pushed, as the Chinese converter test does.
     */
    private static View screen(SubActivity sub) {
        return AppDriver.<SupportFragment>top(sub).getView();
    }

    /**
     * Cells share one layout: cellId picks the cell and R.id.cell_detail_textView is its value
     * label.
     */
    private static String detail(View screen, int cellId) {
        return text(screen.findViewById(cellId), R.id.cell_detail_textView);
    }

    /** Taps share in the screen's toolbar and returns the text it sends. */
    private static String share(SubActivity sub, View screen) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        // The recorded intent wraps the real send intent in EXTRA_INTENT, so the shared text is
        // read from that inner intent.
        return shadowOf(sub).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Reads the text of the primary clip's first item, which the copy buttons set.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void bloodTypeShowsWhatTheParentsCanAndCannotGive() {
        SubActivity sub = AppDriver.startSub(BloodTypeFragment.class);
        View screen = screen(sub);
        ((ViewGroup) screen.findViewById(R.id.blood_father_segmented)).getChildAt(0).performClick();
        // Only the father is set so far, so the possible-types cell stays empty.
        assertEquals("", detail(screen, R.id.blood_cell_possible));
        ((ViewGroup) screen.findViewById(R.id.blood_mother_segmented)).getChildAt(3).performClick();
        // Mother segment 3 is O, as the share text below shows. Father segment 0 with O gives A、O
        // as possible and B、AB as impossible.
        assertEquals("A、O", detail(screen, R.id.blood_cell_possible));
        assertEquals("B、AB", detail(screen, R.id.blood_cell_impossible));
        ((ViewGroup) screen.findViewById(R.id.blood_father_segmented)).getChildAt(2).performClick();
        // Father segment 2 is AB, and AB with O can give only A or B.
        assertEquals("A、B", detail(screen, R.id.blood_cell_possible));
        assertEquals("爸爸的血型：AB\n妈妈的血型：O\n宝宝可能的血型：A、B\n宝宝不可能的血型：AB、O\n", share(sub, screen));
    }

    @Test
    public void zodiacStartsTodayAndDescribesAPickedDate() {
        SubActivity sub = AppDriver.startSub(ZodiacFragment.class);
        View screen = screen(sub);
        Calendar today = Calendar.getInstance();
        // The date cell starts at today with month and day padded to two digits. Calendar months
        // start at 0, hence the +1.
        assertEquals(String.format("%d年%02d月%02d日", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)), detail(screen, R.id.zodiac_cell_date));

        int year = today.get(Calendar.YEAR) - 12;
        // Month 0 is January, so this picks January 1st twelve years back, shown as year +
        // "年01月01日".
        pick(screen, year, 0, 1);
        assertEquals(year + "年01月01日", detail(screen, R.id.zodiac_cell_date));
        assertEquals(LunarCalendar.obtainCalendar(year, 1, 1).getFullLunarStr(), detail(screen, R.id.zodiac_cell_lunar));
        assertEquals("摩羯座", detail(screen, R.id.zodiac_cell_constellation));
        // The animals are ordered so that year % 12 indexes the right one; a year divisible by 12
        // maps to index 0, 猴.
        assertEquals("猴鸡狗猪鼠牛虎兔龙蛇马羊".substring(year % 12, year % 12 + 1), detail(screen, R.id.zodiac_cell_zodiac));

        // Picking today's month and day twelve years back makes the age exactly 12 and the
        // distance 12年.
        pick(screen, year, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("12", detail(screen, R.id.zodiac_cell_age));
        assertEquals("12年", detail(screen, R.id.zodiac_cell_time_distance));
        assertTrue(share(sub, screen).startsWith("公历: " + year + String.format("年%02d月%02d日\n农历: ",
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Opens the dialog from the select-date cell and sets the date on the latest dialog, with a
     * 0-based month. It then confirms and idles so the cells are updated before the caller reads
     * them.
     */
    private static void pick(View screen, int year, int month, int day) {
        click(screen, R.id.zodiac_cell_select_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void chineseConverterTurnsEachBoxIntoTheOther() {
        SubActivity sub = AppDriver.startSub(ChineseConverterFragment.class);
        View screen = screen(sub);
        // Typing into the traditional box fills the simplified box with the converted text.
        type(screen, R.id.chinese_converter_traditional_editText, "簡體中文");
        assertEquals("简体中文", text(screen, R.id.chinese_converter_simplified_editText));
        click(screen, R.id.chinese_converter_simplified_copy_button);
        assertEquals("简体中文", clipboard(sub));
        assertEquals("已复制", toast());
        assertEquals("简体：简体中文\n\n繁体：簡體中文", share(sub, screen));
        // The simplified clear button empties both boxes, so the traditional box reads empty
        // afterwards.
        click(screen, R.id.chinese_converter_simplified_clear_button);
        assertEquals("", text(screen, R.id.chinese_converter_traditional_editText));

        Bundle bundle = new Bundle();
        bundle.putString(ChineseConverterFragment.ARGUMENT_SIMPLIFIED_STRING, "汉语");
        // Pushing an instance with ARGUMENT_SIMPLIFIED_STRING prefills the simplified box and
        // converts it at once. idle finishes the transaction, and screen(sub) then reads the new
        // top fragment.
        AppDriver.<SupportFragment>top(sub).start(ChineseConverterFragment.newInstance(bundle));
        idle();
        assertEquals("漢語", text(screen(sub), R.id.chinese_converter_traditional_editText));
    }

    @Test
    public void marsConverterTurnsEachBoxIntoTheOther() {
        SubActivity sub = AppDriver.startSub(MarsConverterFragment.class);
        View screen = screen(sub);
        // Conversion runs both ways: editing either box rewrites the other.
        type(screen, R.id.mars_converter_simplified_editText, "我是你的好朋友");
        assertEquals("莪湜伱旳恏朋友", text(screen, R.id.mars_converter_mars_editText));
        type(screen, R.id.mars_converter_mars_editText, "茬這仩吔");
        assertEquals("在这上也", text(screen, R.id.mars_converter_simplified_editText));
        click(screen, R.id.mars_converter_mars_copy_button);
        assertEquals("茬這仩吔", clipboard(sub));
        assertEquals("简体中文：在这上也\n\n火星文：茬這仩吔", share(sub, screen));
        click(screen, R.id.mars_converter_mars_clear_button);
        assertEquals("", text(screen, R.id.mars_converter_simplified_editText));
    }

    @Test
    public void letterCaseFollowsTheSegmentAndTheText() {
        SubActivity sub = AppDriver.startSub(LetterCapitalFragment.class);
        View screen = screen(sub);
        ViewGroup segments = (ViewGroup) screen.findViewById(R.id.letter_capital_segmented);
        type(screen, R.id.letter_capital_small_editText, "hello wORLD");
        assertEquals("HELLO WORLD", text(screen, R.id.letter_capital_result_textView));
        // Segment 0, selected at start, gives upper case and segment 1 gives lower case. Segment 2
        // capitalises each word's first letter and lowers the rest.
        segments.getChildAt(1).performClick();
        assertEquals("hello world", text(screen, R.id.letter_capital_result_textView));
        segments.getChildAt(2).performClick();
        assertEquals("Hello World", text(screen, R.id.letter_capital_result_textView));
        // New text is converted with the segment currently selected, so "GOOD day" becomes "Good
        // Day".
        type(screen, R.id.letter_capital_small_editText, "GOOD day");
        assertEquals("Good Day", text(screen, R.id.letter_capital_result_textView));
        click(screen, R.id.letter_capital_big_copy_button);
        assertEquals("Good Day", clipboard(sub));
        assertEquals("英文原文：GOOD day\n\n转换结果：Good Day", share(sub, screen));
    }
}
