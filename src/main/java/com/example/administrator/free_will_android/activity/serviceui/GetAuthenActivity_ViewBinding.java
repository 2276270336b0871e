/*
 * Fills GetAuthenActivity's fields from a view tree: the back button, four status text views and
 * the resubmit button. Clicks on the two buttons are both routed to onViewClicked. unbind, allowed
 * once, clears those fields and detaches both listeners.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds GetAuthenActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class GetAuthenActivity_ViewBinding implements Unbinder {
  private GetAuthenActivity target;

  private View backView;

  private View btnAgainView;

  @UiThread
  public GetAuthenActivity_ViewBinding(GetAuthenActivity target) {
    // Uses the decor view as the search root, and that view only holds the layout after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAuthenActivity_ViewBinding(final GetAuthenActivity target, View source) {
    // Stored for unbind, which sets it to null to mark the bindings as cleared.
    this.target = target;

    View view;
    // Back is found as a plain View first so that one instance can be cast, kept in backView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four text views have no click handler, so each is found and cast in one step and is not
    // kept here.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    btnAgainView = view;
    // Debounced, so a tap arriving before the previous one has been handled is dropped rather than
    // reaching onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAuthenActivity target = this.target;
    // Throws on a second call, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvReason = null;
    target.btnAgain = null;

    // The listeners capture the target, so they are removed together with the field references.
    backView.setOnClickListener(null);
    backView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
