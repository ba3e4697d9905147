/*
 * Connects the fragment's annotated fields and handler methods to the views in its layout. The
 * constructor looks up each view by id, stores it in the matching fragment field, and attaches
 * listeners that forward the clicks, the touch and the switch change to the fragment's methods.
 * Each view that got a listener is also kept in a field here. unbind reverses all of this: it
 * clears the fragment's fields, detaches every listener and drops the kept views, and it may run
 * only once per binding.
 */
package cn.valleria.random.fragment.query;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class IntegerFurtherQueryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private IntegerFurtherQueryFragment target;

  /**
   * Kept so that unbind can detach both the click and the touch listener from the generate button.
   */
  private View view2131231107;

  private View view2131230983;

  private View view2131231098;

  private View view2131231100;

  private View view2131231103;

  /**
   * Runs on the UI thread. findRequiredView fails when an id is missing from the layout, and the
   * description string names the field and methods in that error.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IntegerFurtherQueryFragment_ViewBinding(final IntegerFurtherQueryFragment target,
      View source) {
    this.target = target;

    View view;
    target.ZSNumberEditTextFurther = Utils.findRequiredViewAsType(source, R.id.zs_number_edittext_further, "field 'ZSNumberEditTextFurther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zs_shengcheng_further, "field 'ZSShengChengBtnFurther', method 'didGenerateClickFurther', and method 'onScrollViewTouchEvent'");
    target.ZSShengChengBtnFurther = Utils.castView(view, R.id.zs_shengcheng_further, "field 'ZSShengChengBtnFurther'", Button.class);
    view2131231107 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didGenerateClickFurther();
      }
    });
    // Returns the fragment's result. Because that is false, the button still goes on to handle the
    // click.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollViewTouchEvent(p0, p1);
      }
    });
    target.ZStvFurther = Utils.findRequiredViewAsType(source, R.id.zs_tv_further, "field 'ZStvFurther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repeat_zhengshu_further, "field 'RepeatSwitchFurther' and method 'didRepeatOrNotSwitch'");
    target.RepeatSwitchFurther = Utils.castView(view, R.id.repeat_zhengshu_further, "field 'RepeatSwitchFurther'", Switch.class);
    view2131230983 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.didRepeatOrNotSwitch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_clear_further, "field 'ZSClearFurther' and method 'didClearButtonClicked'");
    target.ZSClearFurther = Utils.castView(view, R.id.zs_clear_further, "field 'ZSClearFurther'", Button.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_copy_further, "field 'ZSCopyFurther' and method 'didCopyClick'");
    target.ZSCopyFurther = Utils.castView(view, R.id.zs_copy_further, "field 'ZSCopyFurther'", Button.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_more_further, "field 'ZSMoreFurther' and method 'didMoreClick'");
    target.ZSMoreFurther = Utils.castView(view, R.id.zs_more_further, "field 'ZSMoreFurther'", Button.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerFurtherQueryFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ZSNumberEditTextFurther = null;
    target.ZSShengChengBtnFurther = null;
    target.ZStvFurther = null;
    target.RepeatSwitchFurther = null;
    target.ZSClearFurther = null;
    target.ZSCopyFurther = null;
    target.ZSMoreFurther = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    view2131231107.setOnClickListener(null);
    view2131231107.setOnTouchListener(null);
    view2131231107 = null;
    ((CompoundButton) view2131230983).setOnCheckedChangeListener(null);
    view2131230983 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
  }
}
