/*
 * Connects RemoteActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. The constructor finds each view by id inside a source view and stores it
 * in the activity's field. It routes clicks on back and btn_message to onViewClicked. The two
 * clickable views are also kept here, so unbind can remove their listeners after it has cleared
 * every field, and unbind can run only once.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class RemoteActivity_ViewBinding implements Unbinder {
  private RemoteActivity target;

  private View view2131296362;

  private View view2131296414;

  @UiThread
  public RemoteActivity_ViewBinding(RemoteActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteActivity_ViewBinding(final RemoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296362 = view;
    // A debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlHead = null;
    target.view = null;
    target.btnMessage = null;
    target.rl = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
