/*
 * Attaches a ColorHistoryFragment to its layout. It finds the history list and the info text by
 * id, stores them in the fragment, and forwards item clicks and long clicks to the fragment's
 * handlers. unbind may run only once per instance. It nulls those fields and removes both
 * listeners, so the list no longer references the fragment.
 */
package cn.valleria.discovery.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class ColorHistoryFragment_ViewBinding implements Unbinder {
  private ColorHistoryFragment target;

  private View listViewViewRef;

  @UiThread
  public ColorHistoryFragment_ViewBinding(final ColorHistoryFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handlers, and it throws if the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.color_history_listView, "field 'listView', method 'didListViewItemClicked', and method 'didListViewItemLongClicked'");
    target.listView = Utils.castView(view, R.id.color_history_listView, "field 'listView'", ListView.class);
    listViewViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.didListViewItemClicked(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The handler's return value decides whether the long press is consumed.
        return target.didListViewItemLongClicked(p0, p1, p2, p3);
      }
    });
    target.topInfoTextView = Utils.findRequiredViewAsType(source, R.id.phone_history_info_textView, "field 'topInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topInfoTextView = null;

    ((AdapterView<?>) listViewViewRef).setOnItemClickListener(null);
    ((AdapterView<?>) listViewViewRef).setOnItemLongClickListener(null);
    listViewViewRef = null;
  }
}
