/*
 * Wires a SingUserInfpActivity to views found under one root: each listed field receives a
 * required, type-checked view, and three of those views also get debouncing click listeners.
 * Because every lookup is required, binding must happen after the activity's layout is set, and an
 * absent id or wrong view type stops binding with an error naming the field. The clickable views
 * are held here, outside the activity, so unbind can still reach them after it has nulled the
 * activity's fields.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds SingUserInfpActivity's sixteen view fields and routes back, tv_xy and ly_moneyinfo to
 * onViewClicked. unbind reverses both.
 */
public class SingUserInfpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on that.
   */
  private SingUserInfpActivity target;

  private View backView;

  private View tvXyView;

  private View lyMoneyinfoView;

  @UiThread
  public SingUserInfpActivity_ViewBinding(SingUserInfpActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's view tree are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingUserInfpActivity_ViewBinding(final SingUserInfpActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error names when back is absent or of another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Each of the three listeners passes the tapped view, which onViewClicked uses to tell back,
    // tv_xy and ly_moneyinfo apart; the debouncing base ignores taps while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPartyname = Utils.findRequiredViewAsType(source, R.id.tv_partyname, "field 'tvPartyname'", TextView.class);
    target.tvSertitle = Utils.findRequiredViewAsType(source, R.id.tv_sertitle, "field 'tvSertitle'", TextView.class);
    target.tvSercontent = Utils.findRequiredViewAsType(source, R.id.tv_sercontent, "field 'tvSercontent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The local view is reused for each clickable view, so each one is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onViewClicked'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyCirfim = Utils.findRequiredViewAsType(source, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_moneyinfo, "field 'lyMoneyinfo' and method 'onViewClicked'");
    target.lyMoneyinfo = Utils.castView(view, R.id.ly_moneyinfo, "field 'lyMoneyinfo'", LinearLayout.class);
    lyMoneyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitDes = Utils.findRequiredViewAsType(source, R.id.tv_unitDes, "field 'tvUnitDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingUserInfpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head = null;
    target.tvName = null;
    target.tvPartyname = null;
    target.tvSertitle = null;
    target.tvSercontent = null;
    target.ivSelect = null;
    target.tvXy = null;
    target.lyCirfim = null;
    target.scrView = null;
    target.tvTitle = null;
    target.title = null;
    target.tvMoney = null;
    target.ivType = null;
    target.lyMoneyinfo = null;
    target.tvUnitDes = null;

    // Listeners are detached after the fields are cleared; each one holds the activity through the
    // final target it captured.
    backView.setOnClickListener(null);
    backView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    lyMoneyinfoView.setOnClickListener(null);
    lyMoneyinfoView = null;
  }
}
