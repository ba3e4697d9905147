/*
 * Connects OrientationFragment's ten view fields to views found by id and sends taps on the
 * generate and reset buttons to didFxGenerate and didFxReset. On unbind it nulls the fields and
 * detaches both listeners.
 */
package cn.valleria.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class OrientationFragment_ViewBinding implements Unbinder {
  private OrientationFragment target;

  /**
   * Holds the generate button so unbind can detach its listener.
   */
  private View view2131230872;

  /**
   * Holds the reset button for the same purpose.
   */
  private View view2131230873;

  @UiThread
  public OrientationFragment_ViewBinding(final OrientationFragment target, View source) {
    this.target = target;

    View view;
    // The generate button is looked up once, cast to Button for FxGene and then given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fx_gene, "field 'FxGene' and method 'didFxGenerate'");
    target.FxGene = Utils.castView(view, R.id.fx_gene, "field 'FxGene'", Button.class);
    view2131230872 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling didFxGenerate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didFxGenerate();
      }
    });
    // Each required lookup throws with the field name in its message when the id is missing or the
    // view has another type.
    target.OrientationImageDefault = Utils.findRequiredViewAsType(source, R.id.orientation_image_result_default, "field 'OrientationImageDefault'", ImageView.class);
    target.OrientationImageUpper = Utils.findRequiredViewAsType(source, R.id.orientation_image_result_upper, "field 'OrientationImageUpper'", ImageView.class);
    target.OrientationImageBottom = Utils.findRequiredViewAsType(source, R.id.orientation_image_result_bottom, "field 'OrientationImageBottom'", ImageView.class);
    target.OrientationImageLeft = Utils.findRequiredViewAsType(source, R.id.orientation_image_result_left, "field 'OrientationImageLeft'", ImageView.class);
    target.OrientationImageRight = Utils.findRequiredViewAsType(source, R.id.orientation_image_result_right, "field 'OrientationImageRight'", ImageView.class);
    target.OrientationTextUpper = Utils.findRequiredViewAsType(source, R.id.orientation_text_result_upper, "field 'OrientationTextUpper'", TextView.class);
    target.OrientationTextBottom = Utils.findRequiredViewAsType(source, R.id.orientation_text_result_bottom, "field 'OrientationTextBottom'", TextView.class);
    target.OrientationTextLeft = Utils.findRequiredViewAsType(source, R.id.orientation_text_result_left, "field 'OrientationTextLeft'", TextView.class);
    target.OrientationTextRight = Utils.findRequiredViewAsType(source, R.id.orientation_text_result_right, "field 'OrientationTextRight'", TextView.class);
    // The reset button is bound only for its click; it calls didFxReset by that name.
    view = Utils.findRequiredView(source, R.id.fx_reset, "method 'didFxReset'");
    view2131230873 = view;
    // The reset listener uses the same debouncing and calls didFxReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didFxReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrientationFragment target = this.target;
    // Reading and then clearing target makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the view tree.
    target.FxGene = null;
    target.OrientationImageDefault = null;
    target.OrientationImageUpper = null;
    target.OrientationImageBottom = null;
    target.OrientationImageLeft = null;
    target.OrientationImageRight = null;
    target.OrientationTextUpper = null;
    target.OrientationTextBottom = null;
    target.OrientationTextLeft = null;
    target.OrientationTextRight = null;

    // Both listeners are removed and the held views dropped, so old views cannot call into the
    // fragment.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
  }
}
