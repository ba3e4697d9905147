/*
 * Binds a CarProvinceFragment to its layout. The constructor finds the required IndexableListView,
 * casts and stores it, and forwards its item clicks to didListViewItemClicked. unbind nulls the
 * field and removes the listener; a second call throws.
 */
package cn.valleria.discovery.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

import com.woozzu.android.widget.IndexableListView;

public class CarProvinceFragment_ViewBinding implements Unbinder {
  private CarProvinceFragment target;

  /**
   * Kept so unbind can remove the item-click listener after the fragment field is cleared.
   */
  private View view2131230802;

  @UiThread
  public CarProvinceFragment_ViewBinding(final CarProvinceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_province_listView, "field 'indexableListView' and method 'didListViewItemClicked'");
    // castView fails with this description if the found view is not an IndexableListView.
    target.indexableListView = Utils.castView(view, R.id.car_province_listView, "field 'indexableListView'", IndexableListView.class);
    view2131230802 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.didListViewItemClicked(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarProvinceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableListView = null;

    ((AdapterView<?>) view2131230802).setOnItemClickListener(null);
    view2131230802 = null;
  }
}
