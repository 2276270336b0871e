/*
 * Binds a UserDataActivity to its view tree by finding seven views by id, checking their classes
 * and storing them in the activity's fields. Four of them, back, ivHead, rlAge and enterCommit,
 * get debouncing click listeners that all call target.onViewClicked. Those four views are kept
 * here so that unbind can detach their listeners. unbind nulls the activity's fields and throws on
 * a second call. The lookups are required, so binding must come after setContentView.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Implements Unbinder and keeps the activity and its four clickable views until unbind.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  private View backView;

  private View ivHeadView;

  private View rlAgeView;

  private View enterCommitView;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the window's decor view as the search root, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming this field and method, if R.id.back is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSkip is bound but gets no listener here, so clicks on it do not reach onViewClicked.
    target.rlSkip = Utils.findRequiredViewAsType(source, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName must be an EditText, because the activity adds its TextWatcher and sets the cursor
    // position on it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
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
    UserDataActivity target = this.target;
    // The target is read into a local before being cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlSkip = null;
    target.ivHead = null;
    target.rlAge = null;
    target.tvName = null;
    target.tvAge = null;
    target.enterCommit = null;

    // Detaching each listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
  }
}
