/*
 * Looks up each view EditUserHomeActivity needs under a root view, casts it to the field's type
 * and assigns it to the activity. The constructor fails with a message naming the field when an id
 * is missing or has the wrong type. The clickable views are also kept here as plain View
 * references, so that unbind can still reach them after the activity's fields are nulled. The
 * constructor works on the laid-out window, so it needs the content view to be set first. unbind
 * can succeed only once; a second call throws IllegalStateException.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds EditUserHomeActivity's views; back, the two picker rows and enter_commit go to
 * onViewClicked. unbind clears the fields and the listeners.
 */
public class EditUserHomeActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and unbind uses null as its "already
   * cleared" marker.
   */
  private EditUserHomeActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener independently of the
   * activity's fields.
   */
  private View backView;

  private View rlGenderView;

  private View rlYearsView;

  private View enterCommitView;

  @UiThread
  public EditUserHomeActivity_ViewBinding(EditUserHomeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserHomeActivity_ViewBinding(final EditUserHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source. The description string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display text or take input are found and cast in one call, with no listener
    // attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_years, "field 'rlYears' and method 'onViewClicked'");
    target.rlYears = Utils.castView(view, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
    rlYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitView = view;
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
    EditUserHomeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.etName = null;
    target.rlGender = null;
    target.tvGender = null;
    target.rlYears = null;
    target.tvYears = null;
    target.etInfo = null;
    target.enterCommit = null;

    // Listeners are removed through the stored views, because the activity's own fields were
    // nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlYearsView.setOnClickListener(null);
    rlYearsView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
  }
}
