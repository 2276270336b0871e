/*
 * Shows one resume in a three-page pager and reacts to a BaseResp event from the event bus.
 * initView reads the UserInfoId and ResumeId extras, builds the fragment list and requests the
 * resume by id. Only a response with status 20000 and a non-null body makes the callback hand the
 * raw response to all three fragments, install the pager adapter and show or hide the header tabs
 * from the comment and works counts. Tab clicks recolour the headers and switch the pager by fixed
 * index. The activity is subscribed to the bus only between onStart and onStop.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.fragment.personnel.EvaluationFragment;
import com.example.administrator.free_will_android.fragment.personnel.WorksFragment;
import com.example.administrator.free_will_android.fragment.personnel.personInfoFragment;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumedetailsActivity extends BaseActivity {
    private static final String TAG = "ResumedetailsActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_zp)
    TextView tvZp;
    /**
     * Each fragment is created once in initView, and these same instances later receive their
     * arguments in the response callback.
     */
    private WorksFragment worksFragment = null;
    private EvaluationFragment evaluationFragment = null;
    private personInfoFragment personFragment = null;
    /**
     * Holds the whole raw JSON response, not just its body, and is passed on unchanged to every
     * fragment.
     */
    private String BodyContent;
    /**
     * Order is resume, evaluation, works; tab clicks select pages by these positions (0, 1, 2).
     */
    private List<Fragment> fragments;
    private String UserInfoId;
    private String ResumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumedetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events posted while the activity is stopped
        // are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler show toasts and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // Events of any other type are ignored. Both outcomes open MyemployeesActivity and finish
        // this screen; only the toast differs, and errCode 0 selects the first one.
        if (resp.getType() == 5) {
            Intent intent = new Intent();
            if (resp.errCode == 0) {
                Toast.makeText(this, "生成订单成功", Toast.LENGTH_LONG).show();
                intent.setClass(ResumedetailsActivity.this, MyemployeesActivity.class);
                startActivity(intent);
                ResumedetailsActivity.this.finish();
            } else {
                intent.setClass(ResumedetailsActivity.this, MyemployeesActivity.class);
                startActivity(intent);
                ResumedetailsActivity.this.finish();
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    private void initView() {
        tvJl.getPaint().setFakeBoldText(true);
        fragments = new ArrayList<>();
        // A missing extra yields null. ResumeId goes straight into the request map, while
        // UserInfoId is only forwarded to the fragments.
        UserInfoId = getIntent().getStringExtra("UserInfoId");
        ResumeId = getIntent().getStringExtra("ResumeId");
        worksFragment = new WorksFragment();
        evaluationFragment = new EvaluationFragment();
        personFragment = new personInfoFragment();
        fragments.add(personFragment);
        fragments.add(evaluationFragment);
        fragments.add(worksFragment);
        // The request is asynchronous, so the pager has no adapter and shows no page until a
        // successful response arrives.
        getResumeInfoById();
    }

    private void getResumeInfoById() {
        Map<String, String> map = new HashMap<>();
        map.put("id", ResumeId);
        LoanService.getResumeInfoById(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ResumedetailsActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {

                Log.d(TAG, "onResponse: ");
                ResumeInfoBean resumeInfoBean = new Gson().fromJson(response, ResumeInfoBean.class);
                if (resumeInfoBean.getCodeStatus() == 20000) {
                    // With no body the callback returns early, leaving the pager empty and the
                    // tabs in their layout state.
                    if (resumeInfoBean.getBodyContent() == null)
                        return;

                    BodyContent = response;
                    // One Bundle is shared by all three fragments. It is set before the adapter is
                    // installed, so each fragment already has its arguments when the pager first
                    // creates it.
                    Bundle bundle = new Bundle();
                    bundle.putString("BodyContent", BodyContent);
                    bundle.putString("UserInfoId", UserInfoId);
                    personFragment.setArguments(bundle);
                    evaluationFragment.setArguments(bundle);
                    worksFragment.setArguments(bundle);
                    viewPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
                    viewPage.setCurrentItem(0);

                    // tvJl is hidden only when both counts are zero, and the two blocks below also
                    // force it visible when either count is positive. For example, with comments 3
                    // and works 0, tvJl shows, tvPj reads "评价（3)" and tvZp is gone.
                    if (resumeInfoBean.getBodyContent().getWorksCount() == 0 && resumeInfoBean.getBodyContent().getCommentCount() == 0) {
                        tvJl.setVisibility(View.GONE);
                    } else {
                        tvJl.setVisibility(View.VISIBLE);
                    }

                    if (resumeInfoBean.getBodyContent().getCommentCount() > 0) {
                        tvPj.setVisibility(View.VISIBLE);
                        tvJl.setVisibility(View.VISIBLE);
                        tvPj.setText("评价（" + resumeInfoBean.getBodyContent().getCommentCount() + ")");
                    } else {
                        tvPj.setVisibility(View.GONE);
                    }

                    if (resumeInfoBean.getBodyContent().getWorksCount() > 0) {
                        tvZp.setVisibility(View.VISIBLE);
                        tvJl.setVisibility(View.VISIBLE);
                        tvZp.setText("作品（" + resumeInfoBean.getBodyContent().getWorksCount() + ")");

                    } else {
                        tvZp.setVisibility(View.GONE);
                    }
                }else{
                    // Any status other than 20000 shows the message from the response and leaves
                    // the pager without an adapter.
                    ToastUtil.showToast(ResumedetailsActivity.this, resumeInfoBean.getMessage());
                }
            }
        });
    }


    /**
     * The selected tab turns white and the other two turn #b5dbbb. Each index passed to
     * setCurrentItem must match the order of fragments.
     */
    @OnClick({R.id.back, R.id.tv_jl, R.id.tv_pj, R.id.tv_zp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_jl:
                tvJl.setTextColor(Color.parseColor("#ffffff"));
                tvZp.setTextColor(Color.parseColor("#b5dbbb"));
                tvPj.setTextColor(Color.parseColor("#b5dbbb"));
                // Indices stay fixed even when a tab is hidden, so the works tab always maps to
                // page 2.
                viewPage.setCurrentItem(0);
                break;
            case R.id.tv_pj:
                tvJl.setTextColor(Color.parseColor("#b5dbbb"));
                tvZp.setTextColor(Color.parseColor("#b5dbbb"));
                tvPj.setTextColor(Color.parseColor("#ffffff"));
                viewPage.setCurrentItem(1);
                break;
            case R.id.tv_zp:
                tvJl.setTextColor(Color.parseColor("#b5dbbb"));
                tvZp.setTextColor(Color.parseColor("#ffffff"));
                tvPj.setTextColor(Color.parseColor("#b5dbbb"));
                viewPage.setCurrentItem(2);
                break;
        }
    }
}
