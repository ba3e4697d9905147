/*
 * Binds QueryIntegerHistoryFragment's view fields and list callbacks to views found under a root
 * view, and undoes the binding in unbind. The constructor finds the list once, stores it in the
 * fragment, and forwards item clicks and long clicks to the fragment's handler methods. unbind
 * nulls the fields and detaches both listeners, and it can succeed only once.
 */
package cn.valleria.random.fragment.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class QueryIntegerHistoryFragment_ViewBinding implements Unbinder {
  private QueryIntegerHistoryFragment target;

  /**
   * Kept here so unbind can detach the listeners after the fragment's own field has been nulled.
   */
  private View view2131230972;

  @UiThread
  public QueryIntegerHistoryFragment_ViewBinding(final QueryIntegerHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names every member that needs this view, for
    // the error message.
    view = Utils.findRequiredView(source, R.id.query_history_listView, "field 'listView', method 'didListViewItemClicked', and method 'didListViewItemLongClicked'");
    target.listView = Utils.castView(view, R.id.query_history_listView, "field 'listView'", ListView.class);
    view2131230972 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        target.didListViewItemClicked(adapterView, itemView, position, id);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // Returns the fragment's result, so the fragment decides whether the long press is
        // consumed.
        return target.didListViewItemLongClicked(adapterView, itemView, position, id);
      }
    });
    target.topInfoTextView = Utils.findRequiredViewAsType(source, R.id.query_history_info_textView, "field 'topInfoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryIntegerHistoryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topInfoTextView = null;

    ((AdapterView<?>) view2131230972).setOnItemClickListener(null);
    ((AdapterView<?>) view2131230972).setOnItemLongClickListener(null);
    view2131230972 = null;
  }
}
