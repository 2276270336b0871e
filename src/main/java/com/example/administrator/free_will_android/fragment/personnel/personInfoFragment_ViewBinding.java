/*
 * Binds personInfoFragment's layout views to its fields and attaches a debounced click listener to
 * five of them, all forwarding to the fragment's single onViewClicked method. The constructor
 * resolves each id under the given root view, checks its type, and also stores the clickable views
 * in private fields. unbind later clears the fragment's fields, then uses those stored views to
 * detach the listeners. The layout must contain every id used, and unbind may run only once.
 */
package com.example.administrator.free_will_android.fragment.personnel;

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

import com.cb.ratingbar.CBRatingBar;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;

public class personInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. This also acts as the flag that makes a repeated unbind throw.
   */
  private personInfoFragment target;

  /**
   * The same View objects as the fragment's ivLogo, lyFj, lyPg, consulting and tvBuy fields. They
   * are kept so the listeners can be removed after those fields are nulled.
   */
  private View ivLogoClickView;
  private View lyFjClickView;
  private View lyPgClickView;
  private View consultingClickView;
  private View tvBuyClickView;

  /**
   * Must run on the UI thread; source is the root view searched for each id. A missing id or
   * mismatched widget class throws an IllegalStateException naming the field from the description
   * string, so the layout must hold all these ids with matching types.
   */
  @UiThread
  public personInfoFragment_ViewBinding(final personInfoFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once, cast into the field, and given the listener on the same instance, so the
    // field and the stored view are one object.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. All five listeners share onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    // CBRatingBar comes from the com.cb.ratingbar library; the cast fails if the layout uses
    // another class at rating_bar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CBRatingBar.class);
    target.Hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'Hours'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    // vL, v2 and v3 are bound with no cast, so any View type at those ids is accepted.
    target.vL = Utils.findRequiredView(source, R.id.v_l, "field 'vL'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_fj, "field 'lyFj' and method 'onViewClicked'");
    target.lyFj = Utils.castView(view, R.id.ly_fj, "field 'lyFj'", LinearLayout.class);
    lyFjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFj = Utils.findRequiredViewAsType(source, R.id.rl_fj, "field 'rlFj'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvJob1 = Utils.findRequiredViewAsType(source, R.id.tv_job1, "field 'tvJob1'", TextView.class);
    target.tvJob2 = Utils.findRequiredViewAsType(source, R.id.tv_job2, "field 'tvJob2'", TextView.class);
    target.rlSkil = Utils.findRequiredViewAsType(source, R.id.rl_skil, "field 'rlSkil'", RelativeLayout.class);
    target.ivPg = Utils.findRequiredViewAsType(source, R.id.iv_pg, "field 'ivPg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_pg, "field 'lyPg' and method 'onViewClicked'");
    target.lyPg = Utils.castView(view, R.id.ly_pg, "field 'lyPg'", LinearLayout.class);
    lyPgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // lyWork and the other plain lookups get no listener here, so clicks on them never reach
    // onViewClicked through this binding.
    target.lyWork = Utils.findRequiredViewAsType(source, R.id.ly_work, "field 'lyWork'", LinearLayout.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.recyJob = Utils.findRequiredViewAsType(source, R.id.recy_job, "field 'recyJob'", NoScrollListview.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", LinearLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.recyEducation = Utils.findRequiredViewAsType(source, R.id.recy_education, "field 'recyEducation'", NoScrollListview.class);
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", ScrollView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.lyLike = Utils.findRequiredViewAsType(source, R.id.ly_like, "field 'lyLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consulting, "field 'consulting' and method 'onViewClicked'");
    target.consulting = Utils.castView(view, R.id.consulting, "field 'consulting'", TextView.class);
    consultingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields bound after tvBuy are plain lookups as well, ending with tvAge.
    target.lyShow = Utils.findRequiredViewAsType(source, R.id.ly_show, "field 'lyShow'", LinearLayout.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.lySd = Utils.findRequiredViewAsType(source, R.id.ly_sd, "field 'lySd'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared. A second
    // call finds null and throws.
    personInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 40 fields set in the constructor are nulled here, so fragment code running after unbind
    // sees null instead of views from a destroyed layout.
    target.ivLogo = null;
    target.tvName = null;
    target.tvExperience = null;
    target.ratingBar = null;
    target.Hours = null;
    target.tvHours = null;
    target.count = null;
    target.tvCount = null;
    target.ly = null;
    target.vL = null;
    target.tvInfo = null;
    target.lyFj = null;
    target.rlFj = null;
    target.tvJob = null;
    target.tvJob1 = null;
    target.tvJob2 = null;
    target.rlSkil = null;
    target.ivPg = null;
    target.lyPg = null;
    target.tvAddress = null;
    target.rl = null;
    target.tvWork = null;
    target.lyWork = null;
    target.ly2 = null;
    target.v2 = null;
    target.recyJob = null;
    target.ly3 = null;
    target.v3 = null;
    target.recyEducation = null;
    target.scr = null;
    target.ivLike = null;
    target.lyLike = null;
    target.consulting = null;
    target.tvBuy = null;
    target.lyShow = null;
    target.ly1 = null;
    target.lySd = null;
    target.tvAdd = null;
    target.lyAddress = null;
    target.tvAge = null;

    // Detached through the stored views, because the fragment's fields are already null at this
    // point. Each stored field is cleared right after its listener is removed.
    ivLogoClickView.setOnClickListener(null);
    ivLogoClickView = null;
    lyFjClickView.setOnClickListener(null);
    lyFjClickView = null;
    lyPgClickView.setOnClickListener(null);
    lyPgClickView = null;
    consultingClickView.setOnClickListener(null);
    consultingClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
  }
}
