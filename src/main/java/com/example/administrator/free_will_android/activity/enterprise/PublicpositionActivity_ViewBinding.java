/*
 * Looks up the views of PublicpositionActivity's layout, stores 27 of them in the activity's
 * fields, and routes clicks on thirteen of them to the activity's single onViewClicked method. The
 * constructor must run after the layout is inflated, because every lookup is required and fails if
 * an id is absent. The class keeps its own references to the clickable views, so unbind can detach
 * their listeners after the activity's fields are cleared. unbind may be called only once.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.free_will_android.R;

public class PublicpositionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held until unbind; null here marks the bindings as already
     * cleared.
     */
    private PublicpositionActivity target;

    /**
     * These thirteen references exist only so unbind can remove click listeners; the matching
     * activity fields are nulled first, so they cannot be used for that.
     */
    private View viewBack;
    private View viewRlName;
    private View viewRlPosition;
    private View viewRlType;
    private View viewRlJn;
    private View viewRlWork;
    private View viewRlWorktime;
    private View viewRlRange;
    private View viewRlRequirements;
    private View viewRlSchool;
    private View viewRlDescribe;
    private View viewLyCirfim;
    private View viewBtnPublic;

    @UiThread
    public PublicpositionActivity_ViewBinding(PublicpositionActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicpositionActivity_ViewBinding(final PublicpositionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that names the field and method from
        // this description when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the view's actual class, so a layout that declares this id as another
        // widget type fails here with a cast error.
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method, which tells them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field type must match the layout, so ivHead is bound as a RelativeLayout, not an
        // image view.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        viewRlName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'onViewClicked'");
        target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        viewRlPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        viewRlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tvJn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jn, "field 'rlJn' and method 'onViewClicked'");
        target.rlJn = Utils.castView(view, R.id.rl_jn, "field 'rlJn'", RelativeLayout.class);
        viewRlJn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
        target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
        viewRlWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_worktime, "field 'rlWorktime' and method 'onViewClicked'");
        target.rlWorktime = Utils.castView(view, R.id.rl_worktime, "field 'rlWorktime'", RelativeLayout.class);
        viewRlWorktime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_range, "field 'rlRange' and method 'onViewClicked'");
        target.rlRange = Utils.castView(view, R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
        viewRlRange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_requirements, "field 'rlRequirements' and method 'onViewClicked'");
        target.rlRequirements = Utils.castView(view, R.id.rl_requirements, "field 'rlRequirements'", RelativeLayout.class);
        viewRlRequirements = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
        target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        viewRlSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onViewClicked'");
        target.rlDescribe = Utils.castView(view, R.id.rl_describe, "field 'rlDescribe'", RelativeLayout.class);
        viewRlDescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvXy is only looked up; it gets no click listener, unlike the lyCirfim container bound
        // next.
        target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_cirfim, "field 'lyCirfim' and method 'onViewClicked'");
        target.lyCirfim = Utils.castView(view, R.id.ly_cirfim, "field 'lyCirfim'", LinearLayout.class);
        viewLyCirfim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The publish button is bound like the rows above, with the same shared click handler.
        view = Utils.findRequiredView(source, R.id.btn_public, "field 'btnPublic' and method 'onViewClicked'");
        target.btnPublic = Utils.castView(view, R.id.btn_public, "field 'btnPublic'", Button.class);
        viewBtnPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ScrollView is bound last and gets no listener.
        target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and cleared before anything else, so a second unbind hits the null
        // check and throws instead of running on half-cleared state.
        PublicpositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so the views can be
        // freed after the activity is done.
        target.back = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.rlName = null;
        target.tvPosition = null;
        target.rlPosition = null;
        target.tvType = null;
        target.rlType = null;
        target.tvJn = null;
        target.rlJn = null;
        target.tvWork = null;
        target.rlWork = null;
        target.tvWorktime = null;
        target.rlWorktime = null;
        target.tvRange = null;
        target.rlRange = null;
        target.tvRequirements = null;
        target.rlRequirements = null;
        target.tvSchool = null;
        target.rlSchool = null;
        target.tvDescribe = null;
        target.rlDescribe = null;
        target.tvXy = null;
        target.lyCirfim = null;
        target.btnPublic = null;
        target.sr = null;

        // Each listener is removed and its saved reference dropped, so the anonymous listeners,
        // which hold the activity, no longer keep it reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRlName.setOnClickListener(null);
        viewRlName = null;
        viewRlPosition.setOnClickListener(null);
        viewRlPosition = null;
        viewRlType.setOnClickListener(null);
        viewRlType = null;
        viewRlJn.setOnClickListener(null);
        viewRlJn = null;
        viewRlWork.setOnClickListener(null);
        viewRlWork = null;
        viewRlWorktime.setOnClickListener(null);
        viewRlWorktime = null;
        viewRlRange.setOnClickListener(null);
        viewRlRange = null;
        viewRlRequirements.setOnClickListener(null);
        viewRlRequirements = null;
        viewRlSchool.setOnClickListener(null);
        viewRlSchool = null;
        viewRlDescribe.setOnClickListener(null);
        viewRlDescribe = null;
        viewLyCirfim.setOnClickListener(null);
        viewLyCirfim = null;
        viewBtnPublic.setOnClickListener(null);
        viewBtnPublic = null;
    }
}
