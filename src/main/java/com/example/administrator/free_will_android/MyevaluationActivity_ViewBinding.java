/*
 * Links MyevaluationActivity's annotated fields to views found by id in a source view, and sends
 * clicks on back to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source. Every lookup is required, so a missing id or a wrong view type fails at
 * binding time with the field name in the message. unbind clears each field and the click
 * listener, and can run only once.
 */
package com.example.administrator.free_will_android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;

public class MyevaluationActivity_ViewBinding implements Unbinder {
  private MyevaluationActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View backView;

  @UiThread
  public MyevaluationActivity_ViewBinding(MyevaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyevaluationActivity_ViewBinding(final MyevaluationActivity target, View source) {
    this.target = target;

    View view;
    // The back view serves both the field and the click handler, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a quick repeat tap, so onViewClicked, and with it finish, is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    // vL is bound as a plain View, so no cast or type check is done.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CBRatingBar.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyevaluationActivity target = this.target;
    // target is set to null just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.ly = null;
    target.vL = null;
    target.tvInfo = null;
    target.ratingBar = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;

    // The listener refers to the activity, so removing it drops that last reference held by this
    // binding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
