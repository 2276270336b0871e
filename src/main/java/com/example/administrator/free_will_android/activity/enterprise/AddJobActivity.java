package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加、修改或删除一段工作经历。extra "isDelect" 为 "true" 时修改第 "positon" 段（可删除），否则新增。
 */
public class AddJobActivity extends BaseActivity {
    private static final String TAG = "AddJobActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    private ResumeInfoBean resumeInfoBean = null;
    /**
     * 修改时为这段经历的 Id，新增时为 null
     */
    private String WorkId;
    private ArrayList<String> startList = new ArrayList<>();
    private ArrayList<String> endList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        resumeInfoBean = new Gson().fromJson(getIntent().getStringExtra("Response"), ResumeInfoBean.class);
        // 近 30 年的月份，最近的在前；结束时间多一项 "至今"
        Calendar calendar = Calendar.getInstance();
        endList.add("至今");
        for (int i = 0; i < 360; i++) {
            String month = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            startList.add(month);
            endList.add(month);
            calendar.add(Calendar.MONTH, -1);
        }
        if ("true".equals(getIntent().getStringExtra("isDelect"))) {
            ResumeInfoBean.BodyContentBean.WorkExperiencesBean bean =
                    resumeInfoBean.getBodyContent().getWorkExperiences().get(getIntent().getIntExtra("positon", 0));
            WorkId = bean.getId();
            etCompany.setText(bean.getCompanyName());
            etPosition.setText(bean.getJobName());
            tvStart.setText(bean.getStartDate());
            tvEnd.setText(bean.getEndDate());
            etContent.setText(bean.getJobContent());
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.rl_start, R.id.rl_end, R.id.enter_commit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_start:
                Util.alertBottomWheelOptiontime(this, startList, "开始时间", 0, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvStart.setText(startList.get(postion));
                    }
                });
                break;
            case R.id.rl_end:
                Util.alertBottomWheelOptiontime(this, endList, "结束时间", 0, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvEnd.setText(endList.get(postion));
                    }
                });
                break;
            case R.id.enter_commit:
                if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etPosition.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入职位名称");
                    return;
                }
                if (TextUtils.isEmpty(tvStart.getText().toString())) {
                    ToastUtil.showToast(this, "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEnd.getText().toString())) {
                    ToastUtil.showToast(this, "请选择结束时间");
                    return;
                }
                saveUtils();
                break;
            case R.id.btn_delete:
                Map<String, Object> map = new HashMap<>();
                map.put("Id", WorkId);
                LoanService.getDeleteResumeInfoWorkExperience(map, callback);
                break;
        }
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        map.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        map.put("CompanyName", etCompany.getText().toString().trim());
        map.put("JobName", etPosition.getText().toString().trim());
        map.put("StartDate", tvStart.getText().toString());
        map.put("EndDate", tvEnd.getText().toString());
        map.put("JobContent", etContent.getText().toString().trim());
        if (TextUtils.isEmpty(WorkId)) {
            LoanService.getAddResumeInfoWorkExperience(map, callback);
        } else {
            map.put("Id", WorkId);
            LoanService.getEditResumeInfoWorkExperience(map, callback);
        }
    }

    /**
     * 新增、修改、删除共用：成功后通知简历页刷新并关闭本页。
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            ToastUtil.showToast(AddJobActivity.this, "请检查网络连接...");
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d(TAG, "onResponse: " + response);
            ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
            if (resumeUserBean.getCodeStatus() == 20000 && resumeUserBean.isBodyContent()) {
                EventBus.getDefault().post(new MessageEvent("reshEnterprise"));
                finish();
            } else {
                ToastUtil.showToast(AddJobActivity.this, resumeUserBean.getMessage());
            }
        }
    };
}
