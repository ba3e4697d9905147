/*
 * ButterKnife binding for AreaCodeListFragment: it assigns the indexable list view to the
 * fragment's field and forwards item clicks, with all four arguments unchanged, to
 * didIndexableListViewItemClicked. unbind clears the field and the listener.
 */
package cn.valleria.random.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

import com.woozzu.android.widget.IndexableListView;

public class AreaCodeListFragment_ViewBinding implements Unbinder {
  private AreaCodeListFragment target;

  /**
   * Held separately so the item-click listener can be removed after the fragment's field is set to
   * null.
   */
  private View idiomListView;

  @UiThread
  public AreaCodeListFragment_ViewBinding(final AreaCodeListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.idiom_list, "field 'indexableListView' and method 'didIndexableListViewItemClicked'");
    target.indexableListView = Utils.castView(view, R.id.idiom_list, "field 'indexableListView'", IndexableListView.class);
    idiomListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.didIndexableListViewItemClicked(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCodeListFragment target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableListView = null;

    ((AdapterView<?>) idiomListView).setOnItemClickListener(null);
    // The listener is removed before the reference is dropped, so the list no longer points back
    // at the fragment.
    idiomListView = null;
  }
}
