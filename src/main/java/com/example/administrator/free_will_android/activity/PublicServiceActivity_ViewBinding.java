/*
 * Connects the views of a PublicServiceActivity layout to the activity's fields and routes six
 * clickable views to its single onViewClicked(View) handler. The constructor looks up each id
 * under a root view, casts the view to the field's type and assigns it. For each clickable view it
 * also keeps the view and sets a debouncing listener that passes the clicked view on, so the
 * activity tells them apart by id. unbind reverses this once: it nulls every field, detaches the
 * six listeners and drops its own references, and a second call throws.
 */
package com.example.administrator.free_will_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;

public class PublicServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null value to reject a repeat call.
   */
  private PublicServiceActivity target;

  /**
   * The six clickable views are held here only so unbind can remove their listeners.
   */
  private View backView;
  private View selectView;
  private View btnPreviewView;
  private View tvInfoView;
  private View ivFmView;
  private View videoDelectView;

  @UiThread
  public PublicServiceActivity_ViewBinding(PublicServiceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceActivity_ViewBinding(final PublicServiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout, and the text names the field and method for that
    // error; the view is looked up once, then cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it; debouncing keeps a quick burst of clicks from running the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, failing when the id is missing or the view
    // has another type.
    target.tvParmtype = Utils.findRequiredViewAsType(source, R.id.tv_parmtype, "field 'tvParmtype'", TextView.class);
    target.typesRecy = Utils.findRequiredViewAsType(source, R.id.types_recy, "field 'typesRecy'", RecyclerView.class);
    // The title field is bound as an EditText, so the layout's tv_title must be one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", LinearLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    btnPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etIvtitle = Utils.findRequiredViewAsType(source, R.id.et_ivtitle, "field 'etIvtitle'", EditText.class);
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'ivGrid'", ExpandGridView.class);
    target.etVideo = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'etVideo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JzvdStd.class);
    target.ryGrid = Utils.findRequiredViewAsType(source, R.id.ry_grid, "field 'ryGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_delect, "field 'videoDelect' and method 'onViewClicked'");
    target.videoDelect = Utils.castView(view, R.id.video_delect, "field 'videoDelect'", ImageView.class);
    videoDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceActivity target = this.target;
    // Reads a local copy so the field can be cleared before the activity's fields are; a second
    // unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvParmtype = null;
    target.typesRecy = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvUnit = null;
    target.select = null;
    target.etInfo = null;
    target.btnPreview = null;
    target.ivSelect = null;
    target.tvInfo = null;
    target.rlHead = null;
    target.tv = null;
    target.tv1 = null;
    target.etIvtitle = null;
    target.ivGrid = null;
    target.etVideo = null;
    target.ivFm = null;
    target.video = null;
    target.ryGrid = null;
    target.videoDelect = null;
    target.rlVideo = null;
    target.rl = null;

    // Detaching each listener drops the activity reference that the anonymous listener captured,
    // so views that outlive the binding no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    videoDelectView.setOnClickListener(null);
    videoDelectView = null;
  }
}
