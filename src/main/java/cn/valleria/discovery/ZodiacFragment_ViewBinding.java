/*
 * Connects a ZodiacFragment to its inflated layout. The constructor looks up each required cell by
 * id, stores it in the fragment's fields and routes clicks on the select-date cell to
 * didSelectDateCellClicked. unbind undoes all of this and may run only once per instance.
 */
package cn.valleria.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

public class ZodiacFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private ZodiacFragment target;

  /**
   * Holds the select-date view so unbind can detach its click listener after the fragment field is
   * nulled.
   */
  private View view2131231091;

  @UiThread
  public ZodiacFragment_ViewBinding(final ZodiacFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id. A renamed or
    // removed cell therefore shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.zodiac_cell_select_date, "field 'selectDateCell' and method 'didSelectDateCellClicked'");
    target.selectDateCell = Utils.castView(view, R.id.zodiac_cell_select_date, "field 'selectDateCell'", KKListViewCell.class);
    view2131231091 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didSelectDateCellClicked();
      }
    });
    target.dateCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_date, "field 'dateCell'", KKListViewCell.class);
    target.lunarCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_lunar, "field 'lunarCell'", KKListViewCell.class);
    target.constellationCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_constellation, "field 'constellationCell'", KKListViewCell.class);
    target.zodiacCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_zodiac, "field 'zodiacCell'", KKListViewCell.class);
    target.ageCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_age, "field 'ageCell'", KKListViewCell.class);
    target.distanceCell = Utils.findRequiredViewAsType(source, R.id.zodiac_cell_time_distance, "field 'distanceCell'", KKListViewCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZodiacFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDateCell = null;
    target.dateCell = null;
    target.lunarCell = null;
    target.constellationCell = null;
    target.zodiacCell = null;
    target.ageCell = null;
    target.distanceCell = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
