/*
 * Finds the back button and the web view under the given root and stores them into
 * BannerinfoActivity's fields. Only the back button gets a debounced click listener, which calls
 * onViewClicked(). unbind() nulls both fields and detaches that listener, and a second call throws
 * because target is already null.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds BannerinfoActivity's views by id and wires the back button to onViewClicked.
 */
public class BannerinfoActivity_ViewBinding implements Unbinder {
  private BannerinfoActivity target;

  /**
   * Only the back view is kept, since it is the only view with a listener to remove.
   */
  private View viewBack;

  @UiThread
  public BannerinfoActivity_ViewBinding(BannerinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerinfoActivity_ViewBinding(final BannerinfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    // Combines the lookup and the cast. It throws if web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() fails at the check above.
    this.target = null;

    target.back = null;
    target.webView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
