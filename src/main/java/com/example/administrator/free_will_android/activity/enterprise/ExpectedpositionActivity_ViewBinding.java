/*
 * Looks up fifteen views of an ExpectedpositionActivity in the supplied root view and writes each
 * into the activity's matching field. Seven of them are plain text views. The other eight are the
 * back area, the clickable rows and the enterCommit button, and all eight share one handler, so
 * the activity's onViewClicked must branch on the view id. Each clickable view is also kept in a
 * private field, because unbind nulls the activity's fields first and then still needs these
 * references to detach the listeners.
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

/**
 * Binds ExpectedpositionActivity's views; the eight rows and buttons it reacts to go to onViewClicked.
 * unbind clears the fields and the listeners.
 */
public class ExpectedpositionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and it doubles as the flag that rejects a second unbind.
   */
  private ExpectedpositionActivity target;

  /**
   * The eight View fields below hold the same objects as the activity's clickable fields but live
   * here, so listeners can still be removed after the activity's references are nulled.
   */
  private View backView;

  private View rlJobView;

  private View rlMoneyView;

  private View rlWorktimeView;

  private View rlWorkView;

  private View enterCommitView;

  private View rlJnView;

  private View rlWorkhoursView;

  @UiThread
  public ExpectedpositionActivity_ViewBinding(ExpectedpositionActivity target) {
    // Convenience constructor for binding from inside the activity. It searches from the window's
    // decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpectedpositionActivity_ViewBinding(final ExpectedpositionActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found untyped, cast to the field's type, stored
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws with the field name if the id resolves to a view of another type, e.g. a
    // TextView where a RelativeLayout is declared.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is debounced, and the tapped view is passed through unchanged so the
        // handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are fetched already typed in one step and need no stored copy.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onViewClicked'");
    target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_worktime, "field 'rlWorktime' and method 'onViewClicked'");
    target.rlWorktime = Utils.castView(view, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
    rlWorktimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // enterCommit is the only Button among the clickable views, and it is bound the same way as
    // the rows.
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jn, "field 'rlJn' and method 'onViewClicked'");
    target.rlJn = Utils.castView(view, R.id.rl_jn, "field 'rlJn'", RelativeLayout.class);
    rlJnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
    target.tvWorkhours = Utils.findRequiredViewAsType(source, R.id.tv_workhours, "field 'tvWorkhours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workhours, "field 'rlWorkhours' and method 'onViewClicked'");
    target.rlWorkhours = Utils.castView(view, R.id.rl_workhours, "field 'rlWorkhours'", RelativeLayout.class);
    rlWorkhoursView = view;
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
    ExpectedpositionActivity target = this.target;
    // Throwing here makes a double unbind fail loudly instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means that a failure midway still leaves this
    // binding marked as cleared.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.rlJob = null;
    target.rlMoney = null;
    target.rlWorktime = null;
    target.rlWork = null;
    target.enterCommit = null;
    target.tvJob = null;
    target.tvMoney = null;
    target.tvWorktime = null;
    target.tvWork = null;
    target.rlJn = null;
    target.tvJn = null;
    target.tvWorkhours = null;
    target.rlWorkhours = null;

    // Each listener is removed so the view no longer calls into the activity, then the stored
    // reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlWorktimeView.setOnClickListener(null);
    rlWorktimeView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
    rlJnView.setOnClickListener(null);
    rlJnView = null;
    rlWorkhoursView.setOnClickListener(null);
    rlWorkhoursView = null;
  }
}
