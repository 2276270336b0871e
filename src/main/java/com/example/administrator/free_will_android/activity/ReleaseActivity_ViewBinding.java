/*
 * Binds the ReleaseActivity layout to its fields. back and rl_skip get debouncing click listeners
 * that both call onViewClicked with the clicked view, and the two RecyclerViews are looked up and
 * cast. unbind nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View backView;
  private View rlSkipView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches ids from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skip, "field 'rlSkip' and method 'onViewClicked'");
    target.rlSkip = Utils.castView(view, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    rlSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails if type_recy or subtypes_recy is missing or is not a RecyclerView.
    target.typeRecy = Utils.findRequiredViewAsType(source, R.id.type_recy, "field 'typeRecy'", RecyclerView.class);
    target.subtypesRecy = Utils.findRequiredViewAsType(source, R.id.subtypes_recy, "field 'subtypesRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlSkip = null;
    target.typeRecy = null;
    target.subtypesRecy = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    backView.setOnClickListener(null);
    backView = null;
    rlSkipView.setOnClickListener(null);
    rlSkipView = null;
  }
}
