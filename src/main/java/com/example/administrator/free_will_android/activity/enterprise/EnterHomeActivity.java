/*
 * Shows the logged-in user's own profile as three pages in a non-swiping pager: resume, received
 * comments and works, switched by three text tabs. onCreate registers with EventBus, builds the
 * three fragments and requests the resume by user Id. Only a successful reply with a body installs
 * the pager adapter, passes the raw reply and the Id to the comment and works pages, and writes
 * the counts into the tab labels. onStart, onStop and the subscriber work together to replay a
 * "reshEnterprise" event that arrived while the activity was stopped. Tabs clicked before the
 * reply arrives only change their colours.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.fragment.enterprise.UserinfoFragment;
import com.example.administrator.free_will_android.fragment.personnel.EvaluationFragment;
import com.example.administrator.free_will_android.fragment.personnel.WorksFragment;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页：自己的简历（可编辑）、收到的评价、作品，三页与简历详情页相同。
 */
public class EnterHomeActivity extends BaseActivity {
    private static final String TAG = "EnterHomeActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_zp)
    TextView tvZp;
    /**
     * Kept in fields because their arguments are set only after the resume reply arrives; the
     * resume page needs no arguments.
     */
    private EvaluationFragment evaluationFragment = null;
    private WorksFragment worksFragment = null;
    private List<Fragment> fragments;
    private LogingBean logingBean = null;
    /**
     * 编辑页保存时本页已停止，UserinfoFragment 已注销、收不到 "reshEnterprise"；记下来，回到本页时再发一次。
     */
    private boolean isStopped = false;
    /**
     * Set when "reshEnterprise" arrives while the activity is stopped, then consumed and cleared
     * by the next onStart.
     */
    private boolean isResh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_home);
        ButterKnife.bind(this);
        // Registered from create to destroy, so events also arrive while the activity is stopped.
        // onMessageEvent uses isStopped to tell those apart.
        EventBus.getDefault().register(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        fragments = new ArrayList<>();
        evaluationFragment = new EvaluationFragment();
        worksFragment = new WorksFragment();
        fragments.add(new UserinfoFragment());
        fragments.add(evaluationFragment);
        fragments.add(worksFragment);
        getResumeInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isStopped and isResh are both reset before the post. As a result, when this activity's
        // own MAIN-mode subscriber receives the replay, it does not queue it again.
        isStopped = false;
        if (isResh) {
            isResh = false;
            EventBus.getDefault().post(new MessageEvent("reshEnterprise"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events received while running are ignored here. Only a stopped activity records one, and
        // several events while stopped still lead to a single replay.
        if (isStopped && "reshEnterprise".equals(event.getMessage())) {
            isResh = true;
        }
    }

    /**
     * 评价页和作品页要用整份简历（BodyContent）和用户 Id，取到简历后再装上三页。
     */
    private void getResumeInfo() {
        Map<String, String> map = new HashMap<>();
        // The user Id comes from the stored login JSON, and the same Id is later handed to the
        // comment and works pages.
        map.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getResumeInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(EnterHomeActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                ResumeInfoBean resumeInfoBean = new Gson().fromJson(response, ResumeInfoBean.class);
                // A status of 20000 is treated as success. Any other status shows the server's
                // message and leaves the pager without an adapter.
                if (resumeInfoBean.getCodeStatus() == 20000) {
                    if (resumeInfoBean.getBodyContent() == null)
                        return;
                    Bundle bundle = new Bundle();
                    // The whole JSON reply, not just its body, goes in under "BodyContent". The
                    // same Bundle object is then given to both fragments.
                    bundle.putString("BodyContent", response);
                    bundle.putString("UserInfoId", logingBean.getBodyContent().getId());
                    // Arguments are set before the adapter below hands the fragments to the
                    // fragment manager.
                    evaluationFragment.setArguments(bundle);
                    worksFragment.setArguments(bundle);
                    // Attaching the adapter here is what lets selectTab switch pages; until then,
                    // getAdapter() returns null.
                    viewPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
                    viewPage.setCurrentItem(0);
                    // A comment count of 3 gives the label "评价（3)".
                    tvPj.setText("评价（" + resumeInfoBean.getBodyContent().getCommentCount() + ")");
                    tvZp.setText("作品（" + resumeInfoBean.getBodyContent().getWorksCount() + ")");
                } else {
                    ToastUtil.showToast(EnterHomeActivity.this, resumeInfoBean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_jl, R.id.tv_pj, R.id.tv_zp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_jl:
                selectTab(tvJl, 0);
                break;
            case R.id.tv_pj:
                selectTab(tvPj, 1);
                break;
            case R.id.tv_zp:
                selectTab(tvZp, 2);
                break;
        }
    }

    /**
     * Sets all three tabs to the inactive colour and then the chosen one to white, so exactly one
     * tab is highlighted after each click.
     */
    private void selectTab(TextView tab, int index) {
        tvJl.setTextColor(Color.parseColor("#b5dbbb"));
        tvPj.setTextColor(Color.parseColor("#b5dbbb"));
        tvZp.setTextColor(Color.parseColor("#b5dbbb"));
        tab.setTextColor(Color.parseColor("#ffffff"));
        // 还没取到简历时没有页面可切换
        if (viewPage.getAdapter() != null) {
            viewPage.setCurrentItem(index);
        }
    }
}
