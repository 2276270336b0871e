/*
 * Looks up AuthenActivity's back button, two text fields and commit button in a view tree, stores
 * them in the activity's fields, and routes both clicks to onViewClicked. unbind reverses this
 * once: it clears the fields, detaches the listeners and drops the target, and a second call
 * throws.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds AuthenActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class AuthenActivity_ViewBinding implements Unbinder {
  private AuthenActivity target;

  private View backView;

  private View btnCommitView;

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(final AuthenActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced, so a tap that arrives before the previous one has been handled is dropped instead
    // of reaching onViewClicked again.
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
    AuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etName = null;
    target.etIdcard = null;
    target.btnCommit = null;

    // The listeners are anonymous classes that hold the target, so they are removed here as well
    // as the fields being nulled.
    backView.setOnClickListener(null);
    backView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
