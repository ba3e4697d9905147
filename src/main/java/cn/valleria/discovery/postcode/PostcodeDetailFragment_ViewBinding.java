/*
 * Looks up the three views PostcodeDetailFragment reads, by their layout ids under a root view,
 * and sets those fields back to null on unbind so the fragment stops holding them.
 */
package cn.valleria.discovery.postcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class PostcodeDetailFragment_ViewBinding implements Unbinder {
  private PostcodeDetailFragment target;

  @UiThread
  public PostcodeDetailFragment_ViewBinding(PostcodeDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class, so the layout must hold all three.
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.postcode_code_textView, "field 'codeTextView'", TextView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.postcode_area_textView, "field 'areaTextView'", TextView.class);
    target.placeListView = Utils.findRequiredViewAsType(source, R.id.postcode_place_listView, "field 'placeListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostcodeDetailFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTextView = null;
    target.areaTextView = null;
    target.placeListView = null;
  }
}
