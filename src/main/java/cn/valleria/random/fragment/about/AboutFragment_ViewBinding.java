/*
 * ButterKnife binding for AboutFragment: the constructor finds the required views in the inflated
 * layout, assigns them to the fragment's fields, and wires a debounced click on the feedback cell
 * to didFeedbackCellClicked. unbind undoes this.
 */
package cn.valleria.random.fragment.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept so unbind can still reach the view and detach its listener after the fragment's fields
   * are nulled.
   */
  private View feedbackCellView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.about_cell_feedback, "field 'feedbackCell' and method 'didFeedbackCellClicked'");
    target.feedbackCell = Utils.castView(view, R.id.about_cell_feedback, "field 'feedbackCell'", KKListViewCell.class);
    feedbackCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didFeedbackCellClicked();
      }
    });
    target.versionCell = Utils.findRequiredViewAsType(source, R.id.about_cell_version, "field 'versionCell'", KKListViewCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackCell = null;
    target.versionCell = null;

    // Removing the listener stops the view from keeping the fragment alive through the anonymous
    // class that captured target.
    feedbackCellView.setOnClickListener(null);
    feedbackCellView = null;
  }
}
