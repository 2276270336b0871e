/*
 * Looks up each of StartVideoActivity's view fields under one root and attaches three debouncing
 * click listeners that forward the tapped view to onViewClicked. Every lookup is required, so the
 * layout must already be set, and an absent id or wrong view type stops binding with an error. The
 * three clickable views are also held here, since unbind detaches their listeners after nulling
 * the activity's fields.
 */
package com.example.administrator.free_will_android.activity;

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

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;

/**
 * Binds StartVideoActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class StartVideoActivity_ViewBinding implements Unbinder {
  private StartVideoActivity target;

  private View backView;

  private View btnSaveView;

  private View tvDeleteView;

  @UiThread
  public StartVideoActivity_ViewBinding(StartVideoActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoActivity_ViewBinding(final StartVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The player is checked against its library type, JzvdStd, and gets no click listener here.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.etVideo = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'etVideo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    StartVideoActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.video = null;
    target.etVideo = null;
    target.btnSave = null;
    target.tvDelete = null;

    // Removing each listener drops the activity reference it captured through the final target.
    backView.setOnClickListener(null);
    backView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
