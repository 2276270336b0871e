/*
 * Binds ResumedetailsActivity's annotated view fields and sends clicks on its four clickable views
 * to onViewClicked. The one-argument constructor looks views up under the window's decor view, so
 * it must run after setContentView, which onCreate does before calling ButterKnife.bind. Each
 * clickable view is kept in its own field so that unbind can detach its listener. unbind nulls
 * both the activity's fields and these references, and it may be called only once.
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

public class ResumedetailsActivity_ViewBinding implements Unbinder {
  private ResumedetailsActivity target;

  private View backView;

  private View tvJlView;

  private View tvPjView;

  private View tvZpView;

  @UiThread
  public ResumedetailsActivity_ViewBinding(ResumedetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumedetailsActivity_ViewBinding(final ResumedetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so the layout and the annotated
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores further clicks until the reset it posts after a click has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tvJl' and method 'onViewClicked'");
    target.tvJl = Utils.castView(view, R.id.tv_jl, "field 'tvJl'", TextView.class);
    tvJlView = view;
    // The clicked view is passed through, and onViewClicked uses its id to pick which tab to
    // select.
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
    ResumedetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.viewPage = null;
    target.tvJl = null;
    target.tvPj = null;
    target.tvZp = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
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
