/*
 * Connects a ColorFragment to its inflated layout. The constructor looks up every view by resource
 * id, stores it in the fragment's fields, and routes clicks and one touch listener to the
 * fragment's handler methods. unbind reverses this: it nulls the fragment's fields and detaches
 * each listener, so the released view tree keeps no reference back to the fragment. unbind may run
 * only once per instance, and a second call throws. Views that carry listeners are also kept in
 * the ...ViewRef fields, because two of them have no fragment field to reach them by later.
 */
package cn.valleria.discovery.color;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valleria.random.R;

public class ColorFragment_ViewBinding implements Unbinder {
  private ColorFragment target;

  /**
   * Views with listeners attached, kept so unbind can detach those listeners. color_history and
   * color_scrollView can be reached only through these fields.
   */
  private View rgbGenerateViewRef;
  private View hexGenerateViewRef;
  private View ysClearViewRef;
  private View ysCopyViewRef;
  private View checkCode1ViewRef;
  private View checkCode2ViewRef;
  private View colorHistoryViewRef;
  private View scrollViewViewRef;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ColorFragment_ViewBinding(final ColorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted text names the field, so the error message points at it.
    target.RedMinEditText = Utils.findRequiredViewAsType(source, R.id.red_color_min_edittext, "field 'RedMinEditText'", EditText.class);
    target.RedMaxEditText = Utils.findRequiredViewAsType(source, R.id.red_color_max_edittext, "field 'RedMaxEditText'", EditText.class);
    target.GreMinEditText = Utils.findRequiredViewAsType(source, R.id.gre_color_min_edittext, "field 'GreMinEditText'", EditText.class);
    target.GreMaxEditText = Utils.findRequiredViewAsType(source, R.id.gre_color_max_edittext, "field 'GreMaxEditText'", EditText.class);
    target.BluMinEditText = Utils.findRequiredViewAsType(source, R.id.blu_color_min_edittext, "field 'BluMinEditText'", EditText.class);
    target.BluMaxEditText = Utils.findRequiredViewAsType(source, R.id.blu_color_max_edittext, "field 'BluMaxEditText'", EditText.class);
    target.hexMinEditText = Utils.findRequiredViewAsType(source, R.id.hex_color_min_edittext, "field 'hexMinEditText'", EditText.class);
    target.hexMaxEditText = Utils.findRequiredViewAsType(source, R.id.hex_color_max_edittext, "field 'hexMaxEditText'", EditText.class);
    // For a view bound to both a field and a handler, the view is found once, cast for the field,
    // and then given the listener, so both use the same instance.
    view = Utils.findRequiredView(source, R.id.ys_rgb_shengcheng, "field 'rgbGenerate' and method 'didrgbGeneButtonClicked'");
    target.rgbGenerate = Utils.castView(view, R.id.ys_rgb_shengcheng, "field 'rgbGenerate'", Button.class);
    rgbGenerateViewRef = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its queued
    // re-enable, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didrgbGeneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_hex_shengcheng, "field 'hexGenerate' and method 'didhexGeneButtonClicked'");
    target.hexGenerate = Utils.castView(view, R.id.ys_hex_shengcheng, "field 'hexGenerate'", Button.class);
    hexGenerateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didhexGeneButtonClicked();
      }
    });
    target.ystv = Utils.findRequiredViewAsType(source, R.id.ys_tv, "field 'ystv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ys_clear, "field 'ysClear' and method 'didClearButtonClicked'");
    target.ysClear = Utils.castView(view, R.id.ys_clear, "field 'ysClear'", Button.class);
    ysClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClearButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_copy, "field 'ysCopy' and method 'didCopyClick'");
    target.ysCopy = Utils.castView(view, R.id.ys_copy, "field 'ysCopy'", Button.class);
    ysCopyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCopyClick();
      }
    });
    target.rgbViewRed = Utils.findRequiredViewAsType(source, R.id.rgb_view_editext_red, "field 'rgbViewRed'", LinearLayout.class);
    target.rgbViewGre = Utils.findRequiredViewAsType(source, R.id.rgb_view_editext_gre, "field 'rgbViewGre'", LinearLayout.class);
    target.rgbViewBlu = Utils.findRequiredViewAsType(source, R.id.rgb_view_editext_blu, "field 'rgbViewBlu'", LinearLayout.class);
    target.rgbViewGenerate = Utils.findRequiredViewAsType(source, R.id.rgb_view_generate, "field 'rgbViewGenerate'", LinearLayout.class);
    target.hexView = Utils.findRequiredViewAsType(source, R.id.hex_view_edittext, "field 'hexView'", LinearLayout.class);
    target.hexViewGenerate = Utils.findRequiredViewAsType(source, R.id.hex_view_generate, "field 'hexViewGenerate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkcode1, "field 'checkCode1' and method 'didCheckcodeSwitch'");
    target.checkCode1 = Utils.castView(view, R.id.checkcode1, "field 'checkCode1'", Button.class);
    checkCode1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCheckcodeSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkcode2, "field 'checkCode2' and method 'didCheckcodeSwitch2'");
    target.checkCode2 = Utils.castView(view, R.id.checkcode2, "field 'checkCode2'", Button.class);
    checkCode2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCheckcodeSwitch2();
      }
    });
    // color_history has no field on the fragment and only its click handler is wired. The
    // reference saved here is what lets unbind clear that listener.
    view = Utils.findRequiredView(source, R.id.color_history, "method 'didHistoryCellClicked'");
    colorHistoryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didHistoryCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.color_scrollView, "method 'onScrollViewTouch'");
    scrollViewViewRef = view;
    // This touch listener is not debounced, so every touch event is passed on. If
    // onScrollViewTouch returns true, the event is consumed and the scroll view's own touch
    // handling does not receive it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollViewTouch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of running the clears
    // again.
    ColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no views once unbound; fragment code that touches these fields
    // afterwards sees null.
    target.RedMinEditText = null;
    target.RedMaxEditText = null;
    target.GreMinEditText = null;
    target.GreMaxEditText = null;
    target.BluMinEditText = null;
    target.BluMaxEditText = null;
    target.hexMinEditText = null;
    target.hexMaxEditText = null;
    target.rgbGenerate = null;
    target.hexGenerate = null;
    target.ystv = null;
    target.ysClear = null;
    target.ysCopy = null;
    target.rgbViewRed = null;
    target.rgbViewGre = null;
    target.rgbViewBlu = null;
    target.rgbViewGenerate = null;
    target.hexView = null;
    target.hexViewGenerate = null;
    target.checkCode1 = null;
    target.checkCode2 = null;

    // Each anonymous listener captures the fragment as target, so leaving a listener on its view
    // would keep the fragment reachable from that view.
    rgbGenerateViewRef.setOnClickListener(null);
    rgbGenerateViewRef = null;
    hexGenerateViewRef.setOnClickListener(null);
    hexGenerateViewRef = null;
    ysClearViewRef.setOnClickListener(null);
    ysClearViewRef = null;
    ysCopyViewRef.setOnClickListener(null);
    ysCopyViewRef = null;
    checkCode1ViewRef.setOnClickListener(null);
    checkCode1ViewRef = null;
    checkCode2ViewRef.setOnClickListener(null);
    checkCode2ViewRef = null;
    colorHistoryViewRef.setOnClickListener(null);
    colorHistoryViewRef = null;
    scrollViewViewRef.setOnTouchListener(null);
    scrollViewViewRef = null;
  }
}
