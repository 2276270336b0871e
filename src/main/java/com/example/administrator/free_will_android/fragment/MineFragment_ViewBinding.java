/*
 * Connects MineFragment's view fields and click handling to an inflated view tree, and later
 * undoes that connection. The constructor looks up each required view under the given root and
 * stores it on the fragment. For each clickable view it also keeps the view in a private field of
 * this class and installs a listener that forwards to the fragment's single onViewClicked method.
 * unbind reverses all of this: it clears the fragment's view fields, detaches every installed
 * listener and drops this object's own references, so it must run after construction and only
 * once.
 */
package com.example.administrator.free_will_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

/**
 * Each instance ties one fragment to one root view, and unbind acts only on the pair given to the
 * constructor.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of an earlier call.
   */
  private MineFragment target;

  /**
   * These view2131... fields each keep one view that received a click listener, so unbind can
   * still remove that listener after the matching fragment field has been set to null.
   */
  private View view2131297114;

  private View view2131297063;

  private View view2131297115;

  private View view2131297082;

  private View view2131297051;

  private View view2131297068;

  private View view2131297410;

  private View view2131297102;

  private View view2131297085;

  private View view2131297119;

  private View view2131296787;

  private View view2131297116;

  private View view2131297124;

  private View view2131297044;

  private View view2131297127;

  private View view2131297129;

  private View view2131297090;

  private View view2131297079;

  /**
   * Annotated to run on the main thread because it reads views and sets listeners. Every lookup is
   * required: if a view is absent from source, or has the wrong class, ButterKnife throws and the
   * quoted description (for example "field 'ivHead'") names the field in the message. Binding then
   * stops part way, with the earlier fields already assigned and their listeners already set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Plain lookups like this one only assign a field; no listener is attached to these views by
    // this class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Reused by each clickable view: the view is found untyped so that one instance can be cast
    // for the fragment field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = Utils.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    // Saved before the listener is attached, so unbind holds the exact view that owns it.
    view2131297114 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs after a
    // handled click, so a rapid double tap reaches the fragment once. The anonymous listener
    // captures the final target parameter, so the view keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // fragment has to tell them apart from clickedView, for instance by comparing
        // clickedView.getId() with R.id.rl_fb.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fb, "field 'rlFb' and method 'onViewClicked'");
    target.rlFb = Utils.castView(view, R.id.rl_fb, "field 'rlFb'", RelativeLayout.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_using, "field 'rlUsing' and method 'onViewClicked'");
    target.rlUsing = Utils.castView(view, R.id.rl_using, "field 'rlUsing'", RelativeLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mfb, "field 'rlMfb' and method 'onViewClicked'");
    target.rlMfb = Utils.castView(view, R.id.rl_mfb, "field 'rlMfb'", RelativeLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rlCertification' and method 'onViewClicked'");
    target.rlCertification = Utils.castView(view, R.id.rl_certification, "field 'rlCertification'", RelativeLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onViewClicked'");
    target.rlGuide = Utils.castView(view, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvLogout is cast to TextView rather than RelativeLayout; castView throws here if the view
    // under tv_logout is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivFb through ivSing only receive fields; none of these images gets a listener from this
    // class.
    target.ivFb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    target.ivUsing = Utils.findRequiredViewAsType(source, R.id.iv_using, "field 'ivUsing'", ImageView.class);
    target.ivMfb = Utils.findRequiredViewAsType(source, R.id.iv_mfb, "field 'ivMfb'", ImageView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivSing = Utils.findRequiredViewAsType(source, R.id.iv_sing, "field 'ivSing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sing, "field 'rlSing' and method 'onViewClicked'");
    target.rlSing = Utils.castView(view, R.id.rl_sing, "field 'rlSing'", RelativeLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lyLike is checked against LinearLayout, unlike the RelativeLayout rows around it, so a
    // change of its class in the layout must be matched in the field type.
    view = Utils.findRequiredView(source, R.id.ly_like, "field 'lyLike' and method 'onViewClicked'");
    target.lyLike = Utils.castView(view, R.id.ly_like, "field 'lyLike'", LinearLayout.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup order does not change the bound result; it only decides which missing view is
    // reported first when several are absent.
    target.lyMy = Utils.findRequiredViewAsType(source, R.id.ly_my, "field 'lyMy'", LinearLayout.class);
    target.lyWallet = Utils.findRequiredViewAsType(source, R.id.ly_wallet, "field 'lyWallet'", LinearLayout.class);
    target.ivMy1 = Utils.findRequiredViewAsType(source, R.id.iv_my1, "field 'ivMy1'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.ivMy3 = Utils.findRequiredViewAsType(source, R.id.iv_my3, "field 'ivMy3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xt, "field 'rlXt' and method 'onViewClicked'");
    target.rlXt = Utils.castView(view, R.id.rl_xt, "field 'rlXt'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app, "field 'rlApp' and method 'onViewClicked'");
    target.rlApp = Utils.castView(view, R.id.rl_app, "field 'rlApp'", RelativeLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yc, "field 'rlYc' and method 'onViewClicked'");
    target.rlYc = Utils.castView(view, R.id.rl_yc, "field 'rlYc'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zp, "field 'rlZp' and method 'onViewClicked'");
    target.rlZp = Utils.castView(view, R.id.rl_zp, "field 'rlZp'", RelativeLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMy9 = Utils.findRequiredViewAsType(source, R.id.iv_my9, "field 'ivMy9'", ImageView.class);
    target.ivMy8 = Utils.findRequiredViewAsType(source, R.id.iv_my8, "field 'ivMy8'", ImageView.class);
    target.ivPj = Utils.findRequiredViewAsType(source, R.id.iv_pj, "field 'ivPj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pj, "field 'rlPj' and method 'onViewClicked'");
    target.rlPj = Utils.castView(view, R.id.rl_pj, "field 'rlPj'", RelativeLayout.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvCount is stored without a listener, between two clickable rows; its position in this
    // sequence does not matter to the other bindings.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lc, "field 'rlLc' and method 'onViewClicked'");
    target.rlLc = Utils.castView(view, R.id.rl_lc, "field 'rlLc'", RelativeLayout.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fragment's fields are still
    // reached through the local.
    MineFragment target = this.target;
    // A second call throws IllegalStateException at this point. Without the check it would reach
    // view2131297114.setOnClickListener on an already nulled field and fail with a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line throws, a retry stops at the check above
    // rather than running the clearing again.
    this.target = null;

    // Drops the fragment's references to its views; reading any of these fields after unbind
    // yields null.
    target.ivHead = null;
    target.tvName = null;
    target.rlUserinfo = null;
    target.rlFb = null;
    target.rlUsing = null;
    target.rlMfb = null;
    target.rlCertification = null;
    target.rlGuide = null;
    target.tvLogout = null;
    target.ivFb = null;
    target.ivUsing = null;
    target.ivMfb = null;
    target.ivCertification = null;
    target.ivGuide = null;
    target.ivSing = null;
    target.rlSing = null;
    target.rlMy = null;
    target.rlWallet = null;
    target.lyLike = null;
    target.rlVideo = null;
    target.lyMy = null;
    target.lyWallet = null;
    target.ivMy1 = null;
    target.ivMy = null;
    target.ivMy3 = null;
    target.rlXt = null;
    target.rlApp = null;
    target.rlYc = null;
    target.rlZp = null;
    target.ivMy9 = null;
    target.ivMy8 = null;
    target.ivPj = null;
    target.rlPj = null;
    target.tvCount = null;
    target.rlLc = null;

    // Removing each listener breaks the reference from the view to the fragment held through the
    // captured target; the saved view is then dropped as well.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    // The last pair mirrors the last listener set in the constructor; any clickable view added
    // there needs both a saved field above and a matching pair here.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
  }
}
