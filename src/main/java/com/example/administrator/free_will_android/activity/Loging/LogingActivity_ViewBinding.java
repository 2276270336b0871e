/*
 * Binds a LogingActivity to its view tree by looking up each view by id, checking its class and
 * storing it in the activity's fields. Clicks on the five views back, gainYanzm, enterCommit, ivWx
 * and lyXy all go to the same target.onViewClicked through debouncing listeners. Those five views
 * are also kept here, so that unbind can detach their listeners. unbind nulls every field it set
 * and throws if it is called a second time. Construct it only after the activity's content view
 * exists, because every lookup is required to succeed.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

import github.ll.view.FloatOnKeyboardLayout;

/**
 * Holds the activity and the clickable views between binding and unbind, and implements Unbinder
 * so that the activity can release them.
 */
public class LogingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone, which unbind
   * checks for.
   */
  private LogingActivity target;

  /**
   * backView and the four fields after it hold the raw views that got click listeners, so unbind
   * can remove exactly those listeners.
   */
  private View backView;

  private View gainYanzmView;

  private View enterCommitView;

  private View ivWxView;

  private View lyXyView;

  @UiThread
  public LogingActivity_ViewBinding(LogingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogingActivity_ViewBinding(final LogingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view's class, so a layout that puts a different widget type under
    // R.id.back fails here with the field named.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity must tell the sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference here.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.yanzmNumber = Utils.findRequiredViewAsType(source, R.id.yanzm_number, "field 'yanzmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_yanzm, "field 'gainYanzm' and method 'onViewClicked'");
    target.gainYanzm = Utils.castView(view, R.id.gain_yanzm, "field 'gainYanzm'", TextView.class);
    gainYanzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_commit, "field 'enterCommit' and method 'onViewClicked'");
    target.enterCommit = Utils.castView(view, R.id.enter_commit, "field 'enterCommit'", Button.class);
    enterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'anchor'", LinearLayout.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", LinearLayout.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tvXj'", TextView.class);
    // The layout's root_view must be a FloatOnKeyboardLayout, or the cast fails during binding.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FloatOnKeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_xy, "field 'lyXy' and method 'onViewClicked'");
    target.lyXy = Utils.castView(view, R.id.ly_xy, "field 'lyXy'", LinearLayout.class);
    lyXyView = view;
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
    LogingActivity target = this.target;
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // nulled below; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they do not outlive the unbinding.
    target.back = null;
    target.phoneNumber = null;
    target.yanzmNumber = null;
    target.gainYanzm = null;
    target.enterCommit = null;
    target.anchor = null;
    target.te = null;
    target.ivQq = null;
    target.ivWx = null;
    target.xy = null;
    target.tvXj = null;
    target.rootView = null;
    target.lyXy = null;

    // Removing each listener drops the anonymous class, which holds the activity, from the view;
    // the view reference is then released.
    backView.setOnClickListener(null);
    backView = null;
    gainYanzmView.setOnClickListener(null);
    gainYanzmView = null;
    enterCommitView.setOnClickListener(null);
    enterCommitView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    lyXyView.setOnClickListener(null);
    lyXyView = null;
  }
}
