/*
 * Shows facts derived from one calendar day: the formatted date, its lunar date, the star sign,
 * the Chinese zodiac, an age text and the span from that day to today. onCreateView binds the
 * cells, wires the toolbar share menu and renders the starting day through update. The date
 * picker's callback re-renders through the same update. The share action reads back the labels and
 * details the cells already display, so it reflects whatever update last wrote.
 */
package cn.valleria.discovery;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;
import cn.valleria.random.model.base.DateUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.xhinliang.lunarcalendar.LunarCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ZodiacFragment extends KKBaseFragment implements DatePickerDialog.OnDateSetListener, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.zodiac_cell_select_date)
    KKListViewCell selectDateCell;

    @BindView(R.id.zodiac_cell_date)
    KKListViewCell dateCell;

    @BindView(R.id.zodiac_cell_lunar)
    KKListViewCell lunarCell;

    @BindView(R.id.zodiac_cell_constellation)
    KKListViewCell constellationCell;

    @BindView(R.id.zodiac_cell_zodiac)
    KKListViewCell zodiacCell;

    @BindView(R.id.zodiac_cell_age)
    KKListViewCell ageCell;

    @BindView(R.id.zodiac_cell_time_distance)
    KKListViewCell distanceCell;


    private Calendar calendar;

    /**
     * The pattern writes year, month and day in that order with their Chinese unit characters. It
     * formats both the chosen date and today's date in the distance label.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Order matters: index 0 is the select-date cell, which buildShareContent skips, and every
     * cell gets its detail colour set in onCreateView.
     */
    private KKListViewCell[] cells;

    /**
     * Sets the day shown on first render. Called before onCreateView, it replaces the current-time
     * default, and the date picker also opens on this calendar's fields.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_zodiac, container, false);
        ButterKnife.bind(this, rootView);

        // Built after binding because the fields stay null until ButterKnife.bind fills them.
        cells = new KKListViewCell[]{selectDateCell, dateCell, lunarCell, constellationCell, zodiacCell, ageCell, distanceCell};
        setupToolbar(rootView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("星座生肖查询");

        // The menu must be inflated before setupMenu, which looks its share item up by id to set
        // the icon.
        mToolbar.inflateMenu(cn.valleria.kkcore.R.menu.kk_menu_share);
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);

        if (calendar == null) calendar = Calendar.getInstance();

        for (KKListViewCell cell : cells) cell.getDetailTextView().setTextColor(Color.BLACK);

        // Calendar months are zero-based, and both update and onDateSet keep that convention.
        update(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        return attachToSwipeBack(rootView);
    }

    @OnClick(R.id.zodiac_cell_select_date)
    void didSelectDateCellClicked() {
        // The picker opens on the calendar field's day. Its zero-based month is what onDateSet
        // later hands back to update.
        new DatePickerDialog(_mActivity, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Rebuilds every detail text from one day. The new Calendar keeps the current time of day and
     * only its date fields are replaced, so the Calendar passed to buildDistanceString carries the
     * clock time of this call.
     */
    private void update(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();

        String dateString = dateFormat.format(date);
        dateCell.getDetailTextView().setText(dateString);
        selectDateCell.getDetailTextView().setText(dateString);

        // LunarCalendar is given a one-based month, hence the +1 on the zero-based Calendar month.
        LunarCalendar lunarCalendar = LunarCalendar.obtainCalendar(year, month + 1, day);
        lunarCell.getDetailTextView().setText(lunarCalendar.getFullLunarStr());

        constellationCell.getDetailTextView().setText(TimeUtils.getZodiac(date));

        zodiacCell.getDetailTextView().setText(TimeUtils.getChineseZodiac(date));

        ageCell.getDetailTextView().setText(DateUtils.getAgeText(date));

        // Today is read fresh on each update, so the label and the span refer to the moment of the
        // latest call.
        Calendar todayCalendar = Calendar.getInstance();
        distanceCell.getTextView().setText("距今" + dateFormat.format(todayCalendar.getTime()));
        distanceCell.getDetailTextView().setText(buildDistanceString(calendar, todayCalendar));
    }

    // Formats the span between the two dates as whole years, months and remaining days.
    private String buildDistanceString(Calendar startCalendar, Calendar endCalendar) {

        int startYear = startCalendar.get(Calendar.YEAR);
        int startMonth = startCalendar.get(Calendar.MONTH);
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        int deltaYear = endYear - startYear;
        // Counts whole months. When the end day-of-month is before the start day, the last month
        // is incomplete and one is taken off. Example: deltaYear 2, start month 2 day 20, end
        // month 0 day 10 gives 24 + 0 - 2 - 1 = 21 months.
        int deltaMonth = deltaYear * 12 + endMonth - startMonth + (endDay - startDay < 0 ? -1 : 0);

        // Works on a clone so the caller's Calendar is not moved. Adding the whole months lands on
        // the last monthly anniversary, and daysBetween counts the days that remain up to the end.
        Calendar startClone = (Calendar) startCalendar.clone();
        startClone.add(Calendar.MONTH, deltaMonth);

        int deltaDay = DateUtils.daysBetween(startClone, endCalendar);

        // Zero parts are left out of the text. A negative month remainder, which occurs when the
        // start lies after the end, is left out the same way.
        String daysText = deltaDay > 0 ? String.format("%d天", deltaDay) : "";
        String monthsText = deltaMonth % 12 > 0 ? String.format("%d个月", deltaMonth % 12) : "";

        // Years are deltaMonth / 12, so 21 months gives 1 year and the remaining 9 go to
        // monthsText. The year part is printed even when it is 0.
        return String.format("%d年%s%s", deltaMonth / 12, monthsText, daysText);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker months arrive zero-based, which is what update expects.
        update(year, month, dayOfMonth);
    }

    /**
     * Icons pair with item ids by index, so the two arrays must keep the same length and order.
     * findItem returns null for an id that is not in the inflated menu.
     */
    public void setupMenu(Menu menu) {
        int[] menuItemIds = new int[]{cn.valleria.kkcore.R.id.menu_action_share};
        IIcon[] icons = new IIcon[]{GoogleMaterial.Icon.gmd_share};

        for (int i = 0; i < menuItemIds.length; i++) {

            IconicsDrawable drawable = new IconicsDrawable(_mActivity, icons[i])
                    .actionBar()
                    .color(ContextCompat.getColor(_mActivity, cn.valleria.kkcore.R.color.toolbar_text));

            menu.findItem(menuItemIds[i]).setIcon(drawable);
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Shares through the system chooser, with the toolbar title as subject and the cell
        // summary as text.
        if (cn.valleria.kkcore.R.id.menu_action_share == item.getItemId()) {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mToolbar.getTitle());
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, buildShareContent());
            startActivity(Intent.createChooser(shareIntent, mToolbar.getTitle()));
        }

        // For every item, share included, the return value comes from the fragment's options-item
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Produces one "label: detail" line per cell. It starts at index 1, which leaves out the
     * select-date cell, since that cell repeats the date cell's text.
     */
    private String buildShareContent() {

        StringBuilder builder = new StringBuilder();

        for (int i = 1; i < cells.length; i++) {
            KKListViewCell cell = cells[i];

            builder.append(cell.getTextView().getText()).append(": ").append(cell.getDetailTextView().getText()).append("\n");
        }

        return builder.toString();
    }
}
