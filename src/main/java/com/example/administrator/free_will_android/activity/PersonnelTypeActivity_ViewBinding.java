/*
 * Connects PersonnelTypeActivity's annotated fields to views found under one root and sends taps
 * on the back view to the activity's no-argument onViewClicked; unbind undoes both. Every lookup
 * is required, so binding must come after the activity's layout is set, and an absent id or a view
 * of the wrong type stops binding with an error. Only the back view gets a listener, so it alone
 * is kept in viewBack, where unbind can still reach it after the activity's fields are nulled.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds PersonnelTypeActivity's views by id and wires the back button to onViewClicked.
 */
public class PersonnelTypeActivity_ViewBinding implements Unbinder {
  private PersonnelTypeActivity target;

  private View viewBack;

  @UiThread
  public PersonnelTypeActivity_ViewBinding(PersonnelTypeActivity target) {
    // The one-argument form searches from the window's decor view, so ids anywhere in the
    // activity's view tree are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelTypeActivity_ViewBinding(final PersonnelTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing base ignores taps that arrive while an earlier one is still being handled, so
    // a quick double tap on back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelTypeActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.head = null;
    target.ivShow = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.list = null;

    // Detaching the listener drops the activity reference it captured through the final target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
