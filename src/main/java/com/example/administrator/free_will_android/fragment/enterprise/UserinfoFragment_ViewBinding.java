/*
 * Binds the views of UserinfoFragment's layout to its fields, wires nine clickable views to its
 * single onViewClicked handler, and undoes both on unbind. The constructor looks up each id under
 * the given root view and casts it to the field's type. For the clickable views it also keeps the
 * found view in a private field, so the listener can be removed later. unbind must be called once,
 * after the fragment no longer needs its views; it clears the fragment's fields and detaches every
 * listener.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;

public class UserinfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null, which marks the binding as
   * spent so a second unbind call fails.
   */
  private UserinfoFragment target;

  /**
   * Each ...ClickView field holds the same View instance that was cast into the matching fragment
   * field. It is kept here so unbind can detach the listener after the fragment field has already
   * been cleared.
   */
  private View rlEditClickView;
  private View lyWorkClickView;
  private View addWorkClickView;
  private View addJobClickView;
  private View addEducationClickView;
  private View ivOpenClickView;
  private View rlCityClickView;
  private View tvSsClickView;
  private View tvCkClickView;

  /**
   * Must run on the UI thread, before the fragment reads any bound field; source is the root view
   * the ids are searched under. A missing id or a wrong widget type makes Butter Knife throw an
   * IllegalStateException naming the field from the description string, so the layout must contain
   * every id used here with a matching class.
   */
  @UiThread
  public UserinfoFragment_ViewBinding(final UserinfoFragment target, View source) {
    this.target = target;

    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    View view;
    // The view is looked up once and reused for both the field and the listener, so both refer to
    // the same object.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once. All nine listeners call the same
    // method, so the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // vL, v2, v3, viewS and viewS1 are bound as plain View with no cast, so any widget type at
    // those ids is accepted.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_work, "field 'lyWork' and method 'onViewClicked'");
    target.lyWork = Utils.castView(view, R.id.ly_work, "field 'lyWork'", LinearLayout.class);
    lyWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_work, "field 'addWork' and method 'onViewClicked'");
    target.addWork = Utils.castView(view, R.id.add_work, "field 'addWork'", RelativeLayout.class);
    addWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    // The cast checks that the view at recy_job is a NoScrollListview or a subclass of it;
    // recyEducation below gets the same check.
    target.recyJob = Utils.findRequiredViewAsType(source, R.id.recy_job, "field 'recyJob'", NoScrollListview.class);
    target.viewS = Utils.findRequiredView(source, R.id.view_s, "field 'viewS'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_job, "field 'addJob' and method 'onViewClicked'");
    target.addJob = Utils.castView(view, R.id.add_job, "field 'addJob'", RelativeLayout.class);
    addJobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", LinearLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.recyEducation = Utils.findRequiredViewAsType(source, R.id.recy_education, "field 'recyEducation'", NoScrollListview.class);
    target.viewS1 = Utils.findRequiredView(source, R.id.view_s1, "field 'viewS1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_education, "field 'addEducation' and method 'onViewClicked'");
    target.addEducation = Utils.castView(view, R.id.add_education, "field 'addEducation'", RelativeLayout.class);
    addEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroolView = Utils.findRequiredViewAsType(source, R.id.scrool_view, "field 'scroolView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    tvSsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCk is the last clickable view. Together with the earlier eight it makes nine listeners,
    // one per ...ClickView field.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onViewClicked'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkClickView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null. A
    // second call finds null and throws instead of touching the fragment again.
    UserinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the old view hierarchy be collected while the fragment
    // instance lives on. Fragment code that reads these fields after unbind sees null.
    target.ly = null;
    target.rlEdit = null;
    target.ivLogo = null;
    target.tvName = null;
    target.vL = null;
    target.tvInfo = null;
    target.tvAddress = null;
    target.rl = null;
    target.tvWork = null;
    target.lyWork = null;
    target.tv = null;
    target.addWork = null;
    target.ly2 = null;
    target.v2 = null;
    target.recyJob = null;
    target.viewS = null;
    target.tv1 = null;
    target.addJob = null;
    target.ly3 = null;
    target.v3 = null;
    target.recyEducation = null;
    target.viewS1 = null;
    target.tv2 = null;
    target.addEducation = null;
    target.scroolView = null;
    target.ivOpen = null;
    target.rlOpen = null;
    target.tvExperience = null;
    target.rlCity = null;
    target.tvCity = null;
    target.tvSs = null;
    target.tvCk = null;

    // Listeners are removed through the kept views, because the fragment fields are already null
    // at this point. Without this step the anonymous listeners, which capture the fragment, would
    // stay attached to the views.
    rlEditClickView.setOnClickListener(null);
    rlEditClickView = null;
    lyWorkClickView.setOnClickListener(null);
    lyWorkClickView = null;
    addWorkClickView.setOnClickListener(null);
    addWorkClickView = null;
    addJobClickView.setOnClickListener(null);
    addJobClickView = null;
    addEducationClickView.setOnClickListener(null);
    addEducationClickView = null;
    ivOpenClickView.setOnClickListener(null);
    ivOpenClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    tvSsClickView.setOnClickListener(null);
    tvSsClickView = null;
    tvCkClickView.setOnClickListener(null);
    tvCkClickView = null;
  }
}
