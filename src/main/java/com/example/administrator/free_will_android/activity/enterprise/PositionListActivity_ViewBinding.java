/*
 * Connects PositionListActivity's back button, list, refresh layout and empty-state image to the
 * activity's fields by id, and sends debounced back clicks to onViewClicked. unbind reverses every
 * one of these assignments and detaches that listener.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class PositionListActivity_ViewBinding implements Unbinder {
  private PositionListActivity target;

  private View viewBack;

  @UiThread
  public PositionListActivity_ViewBinding(PositionListActivity target) {
    // Searches from the decor view, so the activity's layout must be set before construction;
    // findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionListActivity_ViewBinding(final PositionListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Held separately because unbind nulls the target's back field before it removes the listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionListActivity target = this.target;
    // Nulling target first makes any repeated unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivShow = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
