package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.JobInfoBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 职位详情:extra "jobInfoId" 为职位 id,"JobName" 先作标题,"UserInfoId" 为发布人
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_info);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("JobName"));
        getJobDetail(getIntent().getStringExtra("jobInfoId"));
    }

    private void getJobDetail(String jobInfoId) {
        Map<String, String> map = new HashMap<>();
        map.put("jobInfoId", jobInfoId);
        LoanService.getJobDetail(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(JobInfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                JobInfoBean jobInfoBean = new Gson().fromJson(response, JobInfoBean.class);
                if (jobInfoBean.getCodeStatus() == 20000 && jobInfoBean.getBodyContent() != null) {
                    JobInfoBean.BodyContentBean job = jobInfoBean.getBodyContent();
                    tvName.setText(job.getJobName());
                    tvSalary.setText(job.getSalaryMin() + "-" + job.getSalaryMax() + "元/小时");
                    tvEnterprise.setText(job.getEnterpriseName());
                    tvInfo.setText(job.getCity() + " | " + job.getWorkExperienceText() + " | " + job.getEducationText());
                    tvMode.setText(job.getJobModeText() + " | " + job.getWorkingHoursText());
                    tvAddress.setText(job.getAddress());
                    tvRequirements.setText(job.getRequirements());
                    tvDescribe.setText(job.getJobDescribe());
                } else {
                    ToastUtil.showToast(JobInfoActivity.this, jobInfoBean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
