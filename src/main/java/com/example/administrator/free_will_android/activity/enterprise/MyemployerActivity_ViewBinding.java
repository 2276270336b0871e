/*
 * Looks up the activity's back button and RecyclerView by id inside a root view and stores them in
 * the activity's fields. Debounced clicks on the back view are routed to onViewClicked. unbind
 * later nulls those fields and detaches the listener.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds MyemployerActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class MyemployerActivity_ViewBinding implements Unbinder {
  private MyemployerActivity target;

  private View backView;

  @UiThread
  public MyemployerActivity_ViewBinding(MyemployerActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs; findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyemployerActivity_ViewBinding(final MyemployerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept here so that unbind can still remove the click listener after the target's back field
    // has been cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyemployerActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
