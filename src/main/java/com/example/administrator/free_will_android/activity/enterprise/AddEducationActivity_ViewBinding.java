/*
 * Looks up each of AddEducationActivity's views by id under a root view, casts it to the field's
 * type and stores it in the activity. Six of them also get a debounced listener that forwards to
 * onViewClicked, and only those six are also kept here. Lookup runs in the constructor, so the
 * binding must be made after setContentView. unbind clears fields and listeners together and
 * throws if called a second time.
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
 * Binds AddEducationActivity's views; back, the three picker rows, enter_commit and btn_delete go to
 * onViewClicked. unbind clears the fields and the listeners.
 */
public class AddEducationActivity_ViewBinding implements Unbinder {
  private AddEducationActivity target;

  /**
   * This field and the five view fields below exist only so unbind can detach their listeners;
   * each is set once, in the constructor.
   */
  private View backView;

  private View rlEducationView;

  private View rlStartView;

  private View rlEndView;

  private View enterCommitView;

  private View btnDeleteView;

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RelativeLayout; both messages name the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A second tap that comes before the debouncing listener re-arms on the main thread is
    // dropped; every clickable view here goes to the same onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onViewClicked'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitView = view;
    // Debouncing matters most on enter_commit: a quick double tap sends one save request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_delete gets its listener even while hidden; the activity alone decides when it is
    // visible, so the binding does not depend on edit mode.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    AddEducationActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.etSchool = null;
    target.etMajor = null;
    target.rlEducation = null;
    target.tvEducation = null;
    target.rlStart = null;
    target.tvStart = null;
    target.rlEnd = null;
    target.tvEnd = null;
    target.enterCommit = null;
    target.btnDelete = null;

    // None of the six view fields is null on the first unbind; detaching the listeners stops the
    // views from holding the activity through the inner classes.
    backView.setOnClickListener(null);
    backView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    rlEndView.setOnClickListener(null);
    rlEndView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
