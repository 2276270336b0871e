/*
 * Edits the basic resume fields (name, gender, working years and self-introduction) and posts them
 * through LoanService.getSaveResumeInfoBasic with the saveCallback that comes from the parent
 * class. onCreate binds the views and then runs initData. initData reads the stored login JSON and
 * builds the two picker lists. When the inherited resumeInfoBean has a body with a non-empty Id,
 * it also fills the form from that body. The picker callbacks in onViewClicked write the Gender
 * and WorkingYears fields, and both the submit check and saveUtils read those same fields, so
 * loaded values and newly picked ones travel the same way.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个人资料：姓名、性别、工作经验、自我介绍，保存到 Resume/Post_SaveResumeInfoBasic。
 */
public class EditUserHomeActivity extends ResumeEditActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_years)
    RelativeLayout rlYears;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    private LogingBean logingBean = null;
    /**
     * "1" 男、"2" 女；未选为 null
     */
    private String Gender;
    /**
     * 工作年限，0 为应届生；未选为 -1
     */
    private int WorkingYears = -1;
    /**
     * Index i holds the label for gender code i+1, so "1" maps to 男 at index 0 and "2" maps to 女
     * at index 1.
     */
    private ArrayList<String> genderList = new ArrayList<>();
    /**
     * The index equals the years value: 0 is 应届生, and 1 to 10 are "1年" to "10年", giving 11
     * entries.
     */
    private ArrayList<String> yearsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_home);
        // Binding must happen after setContentView and before initData, because initData writes
        // into the bound text views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The login JSON from Preferences supplies the user Id that saveUtils later sends as
        // UserInfoId.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        genderList.add("男");
        genderList.add("女");
        yearsList.add("应届生");
        for (int i = 1; i <= 10; i++) {
            yearsList.add(i + "年");
        }
        // resumeInfoBean is inherited from the parent class. A missing body leaves every field
        // blank, Gender null and WorkingYears at -1.
        ResumeInfoBean.BodyContentBean body = resumeInfoBean.getBodyContent();
        if (body == null) {
            return;
        }
        // 没有简历（Id 为空）时各项为空，等用户填写
        if (TextUtils.isEmpty(body.getId())) {
            return;
        }
        etName.setText(body.getName());
        etInfo.setText(body.getSelfIntroduction());
        if ("1".equals(body.getGender()) || "2".equals(body.getGender())) {
            Gender = body.getGender();
            // Only "1" or "2" pass the check above, so parseInt minus one gives index 0 or 1. For
            // example, "2" shows genderList.get(1), which is 女.
            tvGender.setText(genderList.get(Integer.parseInt(Gender) - 1));
        }
        // A value outside 0 to 10 leaves WorkingYears at -1, so the user must pick again before
        // saving. A stored 3 shows "3年".
        if (body.getWorkingYears() >= 0 && body.getWorkingYears() < yearsList.size()) {
            WorkingYears = body.getWorkingYears();
            tvYears.setText(yearsList.get(WorkingYears));
        }
    }

    @OnClick({R.id.back, R.id.rl_gender, R.id.rl_years, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_gender:
                Util.alertBottomWheelOption(this, genderList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position is turned back into the server code: position 0
                        // becomes "1" and position 1 becomes "2".
                        Gender = (postion + 1) + "";
                        tvGender.setText(genderList.get(postion));
                    }
                });
                break;
            case R.id.rl_years:
                Util.alertBottomWheelOption(this, yearsList, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The position is stored as it is, because each yearsList index equals its
                        // number of years.
                        WorkingYears = postion;
                        tvYears.setText(yearsList.get(postion));
                    }
                });
                break;
            case R.id.enter_commit:
                // The || chain stops at the first check that reports a missing value, so the name
                // is checked before the gender.
                if (CheckUtil.isMissing(this, etName.getText().toString().trim(), "请输入姓名")
                        || CheckUtil.isMissing(this, Gender, "请选择性别")) {
                    return;
                }
                // WorkingYears is an int, so "unset" is -1 rather than null and needs its own
                // check. A value of 0 (应届生) is valid.
                if (WorkingYears < 0) {
                    ToastUtil.showToast(this, "请选择工作经验");
                    return;
                }
                saveUtils();
                break;
        }
    }

    private void saveUtils() {
        Map<String, Object> map = new HashMap<>();
        // Gender is sent as its string code and WorkingYears as an int. Both are set by this point
        // because onViewClicked has already checked them.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("Name", etName.getText().toString().trim());
        map.put("Gender", Gender);
        map.put("WorkingYears", WorkingYears);
        map.put("SelfIntroduction", etInfo.getText().toString().trim());
        // saveCallback belongs to the parent class, which handles the server's reply.
        LoanService.getSaveResumeInfoBasic(map, saveCallback);
    }
}
