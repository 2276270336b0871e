/*
 * Lets an employer score and comment on an employee for one order, which is passed in as JSON
 * under the "bodyContent" extra. onCreate parses the order and the stored login, then shows the
 * employee's avatar and their name with job title. It also updates a description line whenever the
 * rating bar moves. Submitting requires a whole score above zero and non-empty text. addComment
 * then sends the order, resume and user Ids with the score and text, and its ActionCallback's
 * onDone opens the employees list and closes this page.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

//评价雇员:由我的雇员列表(ResumeOrdersAdapter)带着订单 JSON("bodyContent")打开
public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Parsed from the intent extra. Its Id and ResumeInfoId identify what the comment is attached
     * to.
     */
    private ResumeOrderBean.BodyContentBean.ListBean order;
    private LogingBean logingBean;
    //与我的评价页相同的评分说明,下标即分数
    private String[] info = {"给雇员打分", "综合评价: 极差 ，不会再次雇佣", "综合评价: 不太满意，改善后考虑再次雇佣",
            "综合评价: 满足期望，值得再次雇佣", "综合评价:  超过期望，愿意推荐他人雇佣", "综合评价:  远超期望，极力推荐他人雇佣"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        order = new Gson().fromJson(getIntent().getStringExtra("bodyContent"), ResumeOrderBean.BodyContentBean.ListBean.class);
        GlideUtils.GildeCircle(this, order.getEmployee_Profile(), R.mipmap.head_def, ivHead);
        // The employee's name and job title are joined by a middle dot.
        tvName.setText(order.getEmployee_Name() + "·" + order.getEmployee_JobPositionText());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to an int index into info, so a rating of 3 shows
                // info[3] and a rating of 0 shows the prompt at index 0.
                tvInfo.setText(info[(int) rating]);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // Because of the cast to int, any rating below 1 counts as no score.
                if ((int) ratingBar.getRating() == 0) {
                    ToastUtil.showToast(this, "请给雇员打分");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请输入评价内容");
                    return;
                }
                addComment();
                break;
        }
    }

    private void addComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("ResumeOrderId", order.getId());
        map.put("ResumeInfoId", order.getResumeInfoId());
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        // Sends the same truncated integer that onViewClicked checked.
        map.put("Score", (int) ratingBar.getRating());
        map.put("CommentContent", etContent.getText().toString().trim());
        // ActionCallback receives this page and its success text, and onDone is overridden to
        // decide where the user goes next.
        LoanService.getAddResumeOrderComment(map, new ActionCallback(this, "评价成功") {
            @Override
            protected void onDone() {
                //列表页在打开本页时已关闭,回到一份刷新过的列表
                startActivity(new Intent(EvaluationActivity.this, MyemployeesActivity.class));
                finish();
            }
        });
    }
}
