/*
 * Shows one job posting's details and lets a user follow or unfollow its poster. onCreate loads
 * the stored login record, sets the title and requests the job; the reply fills the text views and
 * sets the follow state. The isFollow flag decides both the follow label and which request a tap
 * sends. It changes only through showFollow, called from the job reply and from the follow
 * callback.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.bean.JobInfoBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 职位详情:extra "jobInfoId" 为职位 id,"JobName" 先作标题,"UserInfoId" 为发布人(可关注)
 */
public class JobInfoActivity extends BaseActivity {
    private static final String TAG = "JobInfoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_requirements)
    TextView tvRequirements;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    //关注发布人
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * May be null. getJobDetail and the follow tap both check it before use.
     */
    private LogingBean logingBean;
    /**
     * Whether the current user follows the poster. It decides the label and whether a tap
     * unfollows or follows.
     */
    private boolean isFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        tvTitle.setText(getIntent().getStringExtra("JobName"));
        getJobDetail(getIntent().getStringExtra("jobInfoId"));
    }

    private void getJobDetail(String jobInfoId) {
        Map<String, String> map = new HashMap<>();
        map.put("jobInfoId", jobInfoId);
        // A viewer with no stored login sends an empty currentUserInfoId instead of skipping the
        // request.
        map.put("currentUserInfoId", logingBean == null ? "" : logingBean.getBodyContent().getId());
        LoanService.getJobDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(JobInfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                JobInfoBean jobInfoBean = new Gson().fromJson(response, JobInfoBean.class);
                // Only a 20000 status with a body fills the page. Any other reply shows the
                // server's message and leaves the views as laid out.
                if (jobInfoBean.getCodeStatus() == 20000 && jobInfoBean.getBodyContent() != null) {
                    JobInfoBean.BodyContentBean job = jobInfoBean.getBodyContent();
                    tvName.setText(job.getJobName());
                    // Salary is shown as a range, e.g. min 20 and max 30 give "20-30元/小时".
                    tvSalary.setText(job.getSalaryMin() + "-" + job.getSalaryMax() + "元/小时");
                    tvEnterprise.setText(job.getEnterpriseName());
                    tvInfo.setText(job.getCity() + " | " + job.getWorkExperienceText() + " | " + job.getEducationText());
                    tvMode.setText(job.getJobModeText() + " | " + job.getWorkingHoursText());
                    tvAddress.setText(job.getAddress());
                    tvRequirements.setText(job.getRequirements());
                    tvDescribe.setText(job.getJobDescribe());
                    // The server reports following as an int, and only 1 counts as followed.
                    showFollow(job.getIsFollow() == 1);
                } else {
                    ToastUtil.showToast(JobInfoActivity.this, jobInfoBean.getMessage());
                }
            }
        });
    }

    private void showFollow(boolean follow) {
        // Keeps the flag and the label in step; every follow-state change goes through here.
        isFollow = follow;
        tvFollow.setText(follow ? "已关注" : "关注");
    }

    //关注或取消关注发布人,成功后换成新的状态
    private void follow() {
        Map<String, Object> map = new HashMap<>();
        // The current user's id goes in as the follower and the intent's UserInfoId as the user
        // being followed.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FollowUserInfoId", getIntent().getStringExtra("UserInfoId"));
        // The message is chosen from the state before the request, so it names the change being
        // made. onDone then flips the shown state by reading isFollow at that later time.
        ActionCallback callback = new ActionCallback(this, isFollow ? "已取消关注" : "关注成功") {
            @Override
            protected void onDone() {
                showFollow(!isFollow);
            }
        };
        // A current follow sends the delete request, otherwise the save request; both use the
        // callback built above.
        if (isFollow) {
            LoanService.getDeleteUserInfoFollow(map, callback);
        } else {
            LoanService.getSaveUserInfoFollow(map, callback);
        }
    }

    @OnClick({R.id.back, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_follow:
                // Following needs both an IM login and a stored login record. If either is
                // missing, the user is sent to the login screen instead.
                if (NIMClient.getStatus() == StatusCode.LOGINED && logingBean != null) {
                    follow();
                } else {
                    ToastUtil.showToast(this, "暂未登录");
                    startActivity(new Intent(this, LogingActivity.class));
                }
                break;
        }
    }
}
