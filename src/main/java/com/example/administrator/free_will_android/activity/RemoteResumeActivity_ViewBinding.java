/*
 * Binds RemoteResumeActivity's annotated views and click handler to its layout and releases them
 * later. Each view is looked up by id in a source view and written into the matching activity
 * field. The back and btn_message views get listeners that forward to onViewClicked, and they are
 * also held here so their listeners can be detached. unbind clears fields and listeners and is
 * allowed only once per binding.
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

public class RemoteResumeActivity_ViewBinding implements Unbinder {
  private RemoteResumeActivity target;

  private View view2131296362;

  private View view2131296414;

  @UiThread
  public RemoteResumeActivity_ViewBinding(RemoteResumeActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteResumeActivity_ViewBinding(final RemoteResumeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296362 = view;
    // Debouncing drops a click that comes in before the previous one is done, so one fast double
    // tap runs the handler once.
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
    RemoteResumeActivity target = this.target;
    // Clearing target first means a repeated unbind throws here and clears nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlHead = null;
    target.view = null;
    target.btnMessage = null;
    target.rl = null;

    // Listeners are removed through the views kept in this class, because the activity fields were
    // nulled just above.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
