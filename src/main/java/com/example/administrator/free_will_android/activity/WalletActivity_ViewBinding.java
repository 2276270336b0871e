/*
 * Finds WalletActivity's back row, balance text, amount field, cash button and list under a root
 * view and stores each in the activity's field. Clicks on back and on the cash button both go to
 * the one onViewClicked method, which receives the tapped view and can tell the two apart by it.
 * Lookup happens at once, so the binding must be created after the layout is set. unbind undoes
 * the fields and the listeners in one pass.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds WalletActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is cleared separately.
   */
  private View backView;

  private View btnCashView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and the method if R.id.back is not in the layout, so
    // a layout change fails here at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before it re-arms on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBalance = null;
    target.etAmount = null;
    target.btnCash = null;
    target.recyView = null;

    // Each view field was set in the constructor, so neither is null on the first unbind; removing
    // the listener lets the view stop holding the activity through the inner class.
    backView.setOnClickListener(null);
    backView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
  }
}
