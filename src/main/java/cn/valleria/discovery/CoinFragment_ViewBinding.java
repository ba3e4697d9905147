/*
 * Connects CoinFragment's fields to views found by id and routes clicks on the generate and reset
 * buttons to didCoinGenerate and didCoinReset. unbind undoes all of it.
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

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  /**
   * Keeps the generate button so unbind can remove its click listener.
   */
  private View view2131230825;

  /**
   * Keeps the reset button for the same reason.
   */
  private View view2131230826;

  @UiThread
  public CoinFragment_ViewBinding(final CoinFragment target, View source) {
    this.target = target;

    target.Coin1Imgview = Utils.findRequiredViewAsType(source, R.id.coin1, "field 'Coin1Imgview'", ImageView.class);
    target.Coin2Imgview = Utils.findRequiredViewAsType(source, R.id.coin2, "field 'Coin2Imgview'", ImageView.class);
    target.CoinDefaultImgview = Utils.findRequiredViewAsType(source, R.id.coin_default, "field 'CoinDefaultImgview'", ImageView.class);
    View view;
    // The generate button is both a field and a click source, so it is found once and then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.coin_gene, "field 'zhitzbutton' and method 'didCoinGenerate'");
    target.zhitzbutton = Utils.castView(view, R.id.coin_gene, "field 'zhitzbutton'", Button.class);
    view2131230825 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling into
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCoinGenerate();
      }
    });
    target.CoinTextResult = Utils.findRequiredViewAsType(source, R.id.coin_text_result, "field 'CoinTextResult'", TextView.class);
    // The reset button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.coin_reset, "method 'didCoinReset'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didCoinReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Coin1Imgview = null;
    target.Coin2Imgview = null;
    target.CoinDefaultImgview = null;
    target.zhitzbutton = null;
    target.CoinTextResult = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
