/*
 * Binds PostcodeSearchFragment's search box, list and none label from a root view, and routes the
 * list's item clicks and touches to the fragment's handler methods. The list view is also kept in
 * a field of its own so unbind can detach both listeners after clearing the fragment's fields.
 */
package cn.valleria.discovery.postcode;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class PostcodeSearchFragment_ViewBinding implements Unbinder {
  private PostcodeSearchFragment target;

  private View listView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public PostcodeSearchFragment_ViewBinding(final PostcodeSearchFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.postcode_search_searchView, "field 'searchView'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.postcode_search_listView, "field 'listView', method 'didListViewItemClicked', and method 'didListViewOnTouchEvent'");
    target.listView = Utils.castView(view, R.id.postcode_search_listView, "field 'listView'", ListView.class);
    // Kept here because unbind clears target.listView but still needs the view to remove its
    // listeners.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i,
          long l) {
        target.didListViewItemClicked(adapterView, view, i, l);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's result decides whether the touch is consumed; the fragment returns false,
        // so the list keeps scrolling and clicking.
        return target.didListViewOnTouchEvent(view, motionEvent);
      }
    });
    target.noneTextView = Utils.findRequiredViewAsType(source, R.id.postcode_search_none_label, "field 'noneTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostcodeSearchFragment target = this.target;
    // A second unbind finds target cleared and throws, so bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.listView = null;
    target.noneTextView = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView.setOnTouchListener(null);
    listView = null;
  }
}
