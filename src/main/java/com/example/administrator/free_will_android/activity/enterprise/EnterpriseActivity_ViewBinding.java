/*
 * Wires EnterpriseActivity's eleven annotated fields to the views in its layout. It forwards
 * clicks on back, the industry row, the scale row and the submit button to onViewClicked. The
 * two-argument constructor looks up each id under the given root and casts it to the field's type.
 * When an id is missing or of another type, it fails with a message naming the field. The four
 * clickable views are also held here so unbind can detach their listeners, and unbind can succeed
 * only once.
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

public class EnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as gone.
   */
  private EnterpriseActivity target;

  /**
   * These four view fields mirror the four clickable ids, so their listeners can be removed after
   * the activity fields are cleared.
   */
  private View viewBack;

  private View viewRlIndustry;

  private View viewRlScale;

  private View viewBtnCommit;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // Binds against the window's decor view, which covers the whole layout set by setContentView,
    // so this must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Each listener forwards the clicked view, so onViewClicked can switch on its id. The
    // debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
    target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    viewRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scale, "field 'rlScale' and method 'onViewClicked'");
    target.rlScale = Utils.castView(view, R.id.rl_scale, "field 'rlScale'", RelativeLayout.class);
    viewRlScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    // The text inputs only need to be found and cast, because their values are read when the user
    // submits.
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseActivity target = this.target;
    // A second unbind throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etName = null;
    target.rlIndustry = null;
    target.tvIndustry = null;
    target.rlScale = null;
    target.tvScale = null;
    target.etLicense = null;
    target.etContact = null;
    target.etPhone = null;
    target.etAddress = null;
    target.btnCommit = null;

    // Listeners are removed from the stored views, so the released activity can no longer be
    // reached through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
    viewRlScale.setOnClickListener(null);
    viewRlScale = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
