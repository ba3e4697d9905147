/*
 * Binds a CarCityFragment to its layout. The constructor finds the required list view, stores it
 * in the fragment and forwards its item clicks, with all four arguments, to
 * didListViewItemClicked. unbind clears the field and the listener, and throws if the bindings
 * were already cleared.
 */
package cn.valleria.discovery.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class CarCityFragment_ViewBinding implements Unbinder {
  private CarCityFragment target;

  /**
   * Kept so unbind can remove the item-click listener.
   */
  private View view2131230801;

  @UiThread
  public CarCityFragment_ViewBinding(final CarCityFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.car_city_listView, "field 'listView' and method 'didListViewItemClicked'");
    target.listView = Utils.castView(view, R.id.car_city_listView, "field 'listView'", ListView.class);
    view2131230801 = view;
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
    CarCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) view2131230801).setOnItemClickListener(null);
    view2131230801 = null;
  }
}
