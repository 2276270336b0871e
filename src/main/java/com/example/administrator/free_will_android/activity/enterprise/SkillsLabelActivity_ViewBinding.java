/*
 * Binds nine views of SkillsLabelActivity by id into its fields. Three of them, back,
 * tv_moreskills and rl_save, get a debounced listener that passes the clicked view to the same
 * onViewClicked, which therefore has to tell them apart by view. unbind nulls the fields and
 * detaches the three listeners, so the activity is no longer referenced.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Binds SkillsLabelActivity's views; back, tv_moreskills and rl_save go to onViewClicked. unbind
 * clears the fields and the listeners.
 */
public class SkillsLabelActivity_ViewBinding implements Unbinder {
  private SkillsLabelActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View tvMoreskillsView;

  private View rlSaveView;

  @UiThread
  public SkillsLabelActivity_ViewBinding(SkillsLabelActivity target) {
    // Looks the ids up under the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsLabelActivity_ViewBinding(final SkillsLabelActivity target, View source) {
    this.target = target;

    View view;
    // view is reused for each clickable id in turn. Each listener is set right after its own
    // lookup, before view is reassigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which finds and casts in one step
    // and throws if the id is missing or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
    target.recySkills = Utils.findRequiredViewAsType(source, R.id.recy_skills, "field 'recySkills'", RecyclerView.class);
    // Second clickable view, with the same listener pattern as back.
    view = Utils.findRequiredView(source, R.id.tv_moreskills, "field 'tvMoreskills' and method 'onViewClicked'");
    target.tvMoreskills = Utils.castView(view, R.id.tv_moreskills, "field 'tvMoreskills'", TextView.class);
    tvMoreskillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // Third and last clickable view.
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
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
    SkillsLabelActivity target = this.target;
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.ly = null;
    target.ivHead = null;
    target.recySkills = null;
    target.tvMoreskills = null;
    target.recyLabel = null;
    target.tvLabel = null;
    target.rlSave = null;

    // Each listener captured target, so removing them ends those references.
    backView.setOnClickListener(null);
    backView = null;
    tvMoreskillsView.setOnClickListener(null);
    tvMoreskillsView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
  }
}
