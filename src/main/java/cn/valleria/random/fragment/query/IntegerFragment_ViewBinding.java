/*
 * ButterKnife binding for IntegerFragment: the constructor finds each required view in the
 * inflated layout, casts it into the matching fragment field, and wires listeners to fragment
 * methods. These are debounced clicks on the buttons, a touch listener as well as a click on the
 * generate button, and a checked-change listener on the repeat switch. The nine views that get
 * listeners are also kept in private fields so unbind can detach them after nulling all 17
 * fragment fields. The layout must contain every id, and unbind may run only once.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class IntegerFragment_ViewBinding implements Unbinder {
  private IntegerFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set here, after the
   * fragment's own fields have been nulled.
   */
  private View decreaseByView;

  private View increaseByView;

  private View generateView;

  private View repeatSwitchView;

  private View clearView;

  private View copyView;

  private View moreView;

  private View checkCode1View;

  private View checkCode2View;

  /**
   * Silences lint's ClickableViewAccessibility check, which setOnTouchListener on the generate
   * button would trigger.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IntegerFragment_ViewBinding(final IntegerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, if the id is missing, and
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.zs_weishu_decrease_by, "field 'ZSWeiShuDecreaseByBtn' and method 'didWeiShuDecreaseClicked'");
    target.ZSWeiShuDecreaseByBtn = Utils.castView(view, R.id.zs_weishu_decrease_by, "field 'ZSWeiShuDecreaseByBtn'", Button.class);
    decreaseByView = view;
    // ButterKnife's debouncing ignores a click that arrives before the previous debounced click's
    // re-enable has been posted to the main thread, which stops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didWeiShuDecreaseClicked();
      }
    });
    // This button is only assigned to a field and gets no listener here.
    target.ZSWeiShuShowNumberValueBtn = Utils.findRequiredViewAsType(source, R.id.zs_weishu_show_number_value, "field 'ZSWeiShuShowNumberValueBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.zs_weishu_increase_by, "field 'ZSWeiShuIncreaseByBtn' and method 'didWeiShuIncreaseClicked'");
    target.ZSWeiShuIncreaseByBtn = Utils.castView(view, R.id.zs_weishu_increase_by, "field 'ZSWeiShuIncreaseByBtn'", Button.class);
    increaseByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didWeiShuIncreaseClicked();
      }
    });
    target.ZSNumberEditText = Utils.findRequiredViewAsType(source, R.id.zs_number_edittext, "field 'ZSNumberEditText'", EditText.class);
    // One view gets three bindings: the field, a click method and a touch method, as the
    // description lists.
    view = Utils.findRequiredView(source, R.id.zs_shengcheng, "field 'ZSShengChengBtn', method 'didGenerateClick', and method 'onScrollViewTouchEvent'");
    target.ZSShengChengBtn = Utils.castView(view, R.id.zs_shengcheng, "field 'ZSShengChengBtn'", Button.class);
    generateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didGenerateClick();
      }
    });
    // If onScrollViewTouchEvent returns true, Android treats the touch as consumed and skips the
    // view's own touch handling, so the click listener above would not fire for that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollViewTouchEvent(p0, p1);
      }
    });
    target.ZStv = Utils.findRequiredViewAsType(source, R.id.zs_tv, "field 'ZStv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repeat_zhengshu, "field 'RepeatSwitch' and method 'didRepeatOrNotSwitch'");
    target.RepeatSwitch = Utils.castView(view, R.id.repeat_zhengshu, "field 'RepeatSwitch'", Switch.class);
    repeatSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on, and Android also calls this when the state is
        // changed in code with setChecked, not just on user taps.
        target.didRepeatOrNotSwitch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_clear, "field 'ZSClear', method 'didClearClick', and method 'didClearButtonClicked'");
    target.ZSClear = Utils.castView(view, R.id.zs_clear, "field 'ZSClear'", Button.class);
    clearView = view;
    // Two fragment methods are bound to the clear button, and they run in this order on each
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearClick();
        target.didClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_copy, "field 'ZSCopy' and method 'didCopyClick'");
    target.ZSCopy = Utils.castView(view, R.id.zs_copy, "field 'ZSCopy'", Button.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_more, "field 'ZSMore' and method 'didMoreClick'");
    target.ZSMore = Utils.castView(view, R.id.zs_more, "field 'ZSMore'", Button.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didMoreClick();
      }
    });
    // The remaining lookups below only fill fields and attach no listeners.
    target.IntegerLayout = Utils.findRequiredViewAsType(source, R.id.layout_integer, "field 'IntegerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zs_checkcode1, "field 'zsCheckCode1' and method 'didZSCheckCodeSwitch'");
    target.zsCheckCode1 = Utils.castView(view, R.id.zs_checkcode1, "field 'zsCheckCode1'", Button.class);
    checkCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didZSCheckCodeSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.zs_checkcode2, "field 'zsCheckCode2' and method 'didZSCheckCodeSwitch2'");
    target.zsCheckCode2 = Utils.castView(view, R.id.zs_checkcode2, "field 'zsCheckCode2'", Button.class);
    checkCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didZSCheckCodeSwitch2();
      }
    });
    // These two layouts and the two EditTexts below are plain fields for the fragment to use.
    target.zsWeishuView = Utils.findRequiredViewAsType(source, R.id.zs_weishu_view, "field 'zsWeishuView'", LinearLayout.class);
    target.zsFanweiView = Utils.findRequiredViewAsType(source, R.id.zs_fanwei_view, "field 'zsFanweiView'", LinearLayout.class);
    target.zsFanweiMinimum = Utils.findRequiredViewAsType(source, R.id.fanwei_minimum, "field 'zsFanweiMinimum'", EditText.class);
    target.zsFanweiMaximum = Utils.findRequiredViewAsType(source, R.id.fanwei_maximum, "field 'zsFanweiMaximum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch any of these fields until it is bound again.
    target.ZSWeiShuDecreaseByBtn = null;
    target.ZSWeiShuShowNumberValueBtn = null;
    target.ZSWeiShuIncreaseByBtn = null;
    target.ZSNumberEditText = null;
    target.ZSShengChengBtn = null;
    target.ZStv = null;
    target.RepeatSwitch = null;
    target.ZSClear = null;
    target.ZSCopy = null;
    target.ZSMore = null;
    target.IntegerLayout = null;
    target.zsCheckCode1 = null;
    target.zsCheckCode2 = null;
    target.zsWeishuView = null;
    target.zsFanweiView = null;
    target.zsFanweiMinimum = null;
    target.zsFanweiMaximum = null;

    decreaseByView.setOnClickListener(null);
    decreaseByView = null;
    increaseByView.setOnClickListener(null);
    increaseByView = null;
    generateView.setOnClickListener(null);
    // The generate button has both a click listener and a touch listener, so both are cleared.
    generateView.setOnTouchListener(null);
    generateView = null;
    ((CompoundButton) repeatSwitchView).setOnCheckedChangeListener(null);
    // The switch's listener is a checked-change listener, so it is cleared through the
    // CompoundButton cast above rather than setOnClickListener.
    repeatSwitchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    checkCode1View.setOnClickListener(null);
    checkCode1View = null;
    checkCode2View.setOnClickListener(null);
    checkCode2View = null;
  }
}
