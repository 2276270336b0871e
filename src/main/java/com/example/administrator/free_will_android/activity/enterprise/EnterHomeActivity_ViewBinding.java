/*
 * Finds EnterHomeActivity's back button, pager and three tab labels under a root view and assigns
 * them to its fields. It also keeps each clickable view in its own field so its listener can be
 * removed later. The pager is only assigned and gets no listener. unbind nulls the activity's
 * fields and detaches the stored listeners, and it throws if called again.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;

/**
 * Binds EnterHomeActivity's views; back and the three tabs go to onViewClicked. unbind clears the
 * fields and the listeners.
 */
public class EnterHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which checks it to refuse a second call.
   */
  private EnterHomeActivity target;

  private View backView;

  private View tvJlView;

  private View tvPjView;

  private View tvZpView;

  @UiThread
  public EnterHomeActivity_ViewBinding(EnterHomeActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in the content
    // view that has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterHomeActivity_ViewBinding(final EnterHomeActivity target, View source) {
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
    // Tab switching goes through onViewClicked and selectTab, so the pager needs no listener here.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tvJl' and method 'onViewClicked'");
    // castView checks the found view against TextView. If the layout uses another type, it fails
    // with a message naming the field.
    target.tvJl = Utils.castView(view, R.id.tv_jl, "field 'tvJl'", TextView.class);
    tvJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pj, "field 'tvPj' and method 'onViewClicked'");
    target.tvPj = Utils.castView(view, R.id.tv_pj, "field 'tvPj'", TextView.class);
    tvPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zp, "field 'tvZp' and method 'onViewClicked'");
    target.tvZp = Utils.castView(view, R.id.tv_zp, "field 'tvZp'", TextView.class);
    tvZpView = view;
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
    EnterHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind throw.
    this.target = null;

    target.back = null;
    target.viewPage = null;
    target.tvJl = null;
    target.tvPj = null;
    target.tvZp = null;

    // The stored views, not the activity fields nulled above, are used to remove the listeners.
    backView.setOnClickListener(null);
    backView = null;
    tvJlView.setOnClickListener(null);
    tvJlView = null;
    tvPjView.setOnClickListener(null);
    tvPjView = null;
    tvZpView.setOnClickListener(null);
    tvZpView = null;
  }
}
