/*
 * Generated ButterKnife binder for MainFragment. The constructor looks up the pager and tab layout
 * and resolves the toolbar text color into the fragment's fields. unbind nulls the view fields and
 * can run only once.
 */
package cn.valleria.random.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

import com.flyco.tablayout.CommonTabLayout;

public class MainFragment_ViewBinding
        implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type. The quoted field name appears in that
    // error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.toolbarTextColor = ContextCompat.getColor(source.getContext(), R.color.toolbar_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. toolbarTextColor is a primitive int, so it is left as it
    // is.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
