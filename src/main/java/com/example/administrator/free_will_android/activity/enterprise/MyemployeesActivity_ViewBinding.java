/*
 * Connects MyemployeesActivity's layout views to its fields and routes taps on four of them to its
 * onViewClicked method, then undoes both on unbind. The constructor looks up each view by id in a
 * source view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * a local reference, so unbind can later remove that view's listener. unbind must follow
 * construction and works only once, because it clears target first and a second call then finds it
 * null.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class MyemployeesActivity_ViewBinding implements Unbinder {
  private MyemployeesActivity target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field is nulled
   * separately.
   */
  private View viewBack;

  private View viewTvMonth;

  private View viewTvType;

  private View viewRlGz;

  @UiThread
  public MyemployeesActivity_ViewBinding(MyemployeesActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id below must
    // exist in the content layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyemployeesActivity_ViewBinding(final MyemployeesActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with this description naming the field and method,
    // rather than leaving back null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // All four clickable views share one handler, and the activity tells them apart by the clicked
    // view's id. The debouncing wrapper drops a repeated tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onViewClicked'");
    target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
    viewRlGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyemployeesActivity target = this.target;
    // Guards against a double unbind; because target is cleared first, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvMonth = null;
    target.tvType = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;
    target.ivShow = null;
    target.rlGz = null;

    // The anonymous listeners capture target, so removing them drops each view's reference to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewRlGz.setOnClickListener(null);
    viewRlGz = null;
  }
}
