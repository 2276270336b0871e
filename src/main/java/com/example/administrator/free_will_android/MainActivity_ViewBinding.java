/*
 * Looks up the three tab labels under the given root view and stores them into MainActivity's
 * fields. Each label gets a click listener. The binding keeps its own references to the labels so
 * unbind() can still detach the listeners after it has nulled the activity's fields. The layout
 * must already be set when binding runs, because every lookup is required and fails on a missing
 * id. target serves as the bound/unbound marker, so the binding can be released only once.
 */
package com.example.administrator.free_will_android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three tabs of MainActivity; each forwards its click to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() checks it to detect a second call.
   */
  private MainActivity target;

  /**
   * Kept apart from target.tvJob because unbind() nulls the activity fields before it removes the
   * listeners.
   */
  private View viewTvJob;

  private View viewTvPersonnel;

  private View viewTvMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content of
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent. The quoted field and method names are
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    viewTvJob = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap does not run two
    // fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel, "field 'tvPersonnel' and method 'onViewClicked'");
    target.tvPersonnel = Utils.castView(view, R.id.tv_personnel, "field 'tvPersonnel'", TextView.class);
    viewTvPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    viewTvMine = view;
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
    MainActivity target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the check above catches every repeated call.
    this.target = null;

    target.tvJob = null;
    target.tvPersonnel = null;
    target.tvMine = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;
    viewTvPersonnel.setOnClickListener(null);
    viewTvPersonnel = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
  }
}
