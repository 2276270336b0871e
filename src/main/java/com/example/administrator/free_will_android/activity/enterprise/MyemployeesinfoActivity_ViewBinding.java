/*
 * Connects MyemployeesinfoActivity's views to its fields and sends taps on the back button and the
 * header row to its onViewClicked method, which switches on the view id. The constructor resolves
 * each id in the source view and casts the view to the field's declared type. It also keeps the
 * two clickable views so unbind can remove their listeners. unbind nulls every bound field and
 * detaches both listeners, and calling it a second time throws.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class MyemployeesinfoActivity_ViewBinding implements Unbinder {
  private MyemployeesinfoActivity target;

  /**
   * Held only so unbind can clear the listener; the matching target field is cleared on its own.
   */
  private View viewBack;

  private View viewLy;

  @UiThread
  public MyemployeesinfoActivity_ViewBinding(MyemployeesinfoActivity target) {
    // Searches the window's decor view, so this form works only after the activity has set its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyemployeesinfoActivity_ViewBinding(final MyemployeesinfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this text, so the layout and the fields must stay in step. The cast
    // throws in the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly, "field 'ly' and method 'onViewClicked'");
    target.ly = Utils.castView(view, R.id.ly, "field 'ly'", LinearLayout.class);
    viewLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvGlmoney = Utils.findRequiredViewAsType(source, R.id.tv_glmoney, "field 'tvGlmoney'", TextView.class);
    target.tvGlmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_glmoney1, "field 'tvGlmoney1'", TextView.class);
    target.tvSfmoney = Utils.findRequiredViewAsType(source, R.id.tv_sfmoney, "field 'tvSfmoney'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Assigned without a cast because the field is typed as a plain View; the same holds for view1
    // below.
    target.viewVip = Utils.findRequiredView(source, R.id.view_vip, "field 'viewVip'");
    target.tvVipmoney = Utils.findRequiredViewAsType(source, R.id.tv_vipmoney, "field 'tvVipmoney'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyemployeesinfoActivity target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of reaching
    // already-cleared listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhonenumber = null;
    target.ly = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.tvGlmoney = null;
    target.tvGlmoney1 = null;
    target.tvSfmoney = null;
    target.tvOrdernumber = null;
    target.tvTime = null;
    target.viewVip = null;
    target.tvVipmoney = null;
    target.rlVip = null;
    target.tvStarttime = null;
    target.tvWorktime = null;
    target.tvWork = null;
    target.rlTime = null;
    target.view1 = null;

    // The anonymous listeners capture target, so they are removed to drop the views' reference to
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLy.setOnClickListener(null);
    viewLy = null;
  }
}
