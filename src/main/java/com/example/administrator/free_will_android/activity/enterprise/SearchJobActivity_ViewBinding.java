/*
 * Looks up each of SearchJobActivity's views by id into its package-visible fields. It sets a
 * click listener on the back view that calls onViewClicked, and undoes all of this in unbind.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds SearchJobActivity's views by id and wires the back button to onViewClicked.
 */
public class SearchJobActivity_ViewBinding implements Unbinder {
  private SearchJobActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBack;

  @UiThread
  public SearchJobActivity_ViewBinding(SearchJobActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchJobActivity_ViewBinding(final SearchJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.publicRecyleview = Utils.findRequiredViewAsType(source, R.id.public_recyleview, "field 'publicRecyleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJobActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvAddress = null;
    target.tvSearch = null;
    target.publicRecyleview = null;
    target.swipeLayout = null;
    target.ivShow = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
