/*
 * Wires AuditfailureActivity's back row, reason text and commit button from a root view. Both
 * clickable views forward to onViewClicked, which switches on the id. unbind reverses the wiring
 * and may run only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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

public class AuditfailureActivity_ViewBinding implements Unbinder {
  private AuditfailureActivity target;

  /**
   * Kept only for unbind, which detaches this view's listener; the same goes for viewBtnCommit.
   */
  private View viewBack;

  private View viewBtnCommit;

  @UiThread
  public AuditfailureActivity_ViewBinding(AuditfailureActivity target) {
    // The decor view root covers the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditfailureActivity_ViewBinding(final AuditfailureActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if the id is missing or castView finds another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on so onViewClicked can dispatch on its id; debouncing drops a
        // second tap that comes before re-arming.
        target.onViewClicked(clicked);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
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
    AuditfailureActivity target = this.target;
    // target is nulled right after this check, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvReason = null;
    target.btnCommit = null;

    // Both view fields were set in the constructor, so neither is null on the first call.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
