/*
 * Wires EditorActivity's back button, cover image, label and introduction fields, and save button
 * from a view tree into the activity's fields, sending both clicks to onViewClicked. unbind clears
 * the fields and click listeners once and throws if it is repeated.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds EditorActivity's views and clicks (hand-kept ButterKnife binding); unbind() releases them once.
 */
public class EditorActivity_ViewBinding implements Unbinder {
  private EditorActivity target;

  private View backView;

  private View btnSaveView;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    // Kept so unbind can reach the activity. unbind sets it to null, which is how a repeated
    // unbind is detected.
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
    // Each required lookup throws with its description string if the id is not in the layout or
    // the view has a different type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.etLaber = Utils.findRequiredViewAsType(source, R.id.et_laber, "field 'etLaber'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debounced, so a tap that comes before the previous one has been handled is dropped rather
    // than reaching onViewClicked a second time.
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
    EditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivCover = null;
    target.etLaber = null;
    target.etIntroduction = null;
    target.btnSave = null;

    // Detaching the listeners matters because each one captures the target activity.
    backView.setOnClickListener(null);
    backView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
