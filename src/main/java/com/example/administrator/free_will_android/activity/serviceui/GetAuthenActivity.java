/*
 * Shows a verification result passed in as a JSON string in the "response" extra: the status text,
 * name and ID number. For a rejected result it also shows the reason and a button to resubmit.
 * That button opens AuthenActivity in update mode and closes this screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

//实名认证结果:认证中、认证成功、未通过(可重新提交)
public class GetAuthenActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_again)
    Button btnAgain;
    /**
     * Indexed directly by the verify status, so the status must be 0 to 3. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] status = {"未认证", "认证中", "认证成功", "未通过"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_authen);
        ButterKnife.bind(this);
        // Requires the "response" extra to hold JSON with a body content object, because
        // getBodyContent is used without a null check.
        GetAuthenBean bean = new Gson().fromJson(getIntent().getStringExtra("response"), GetAuthenBean.class);
        GetAuthenBean.BodyContentBean body = bean.getBodyContent();
        tvStatus.setText(status[body.getVerifyStatus()]);
        tvName.setText("姓名：" + body.getRealName());
        tvIdcard.setText("身份证号：" + body.getIdCardNumber());
        // Status 3 is the last array entry, "未通过". Only in that case are the reason and the
        // resubmit button made visible.
        if (body.getVerifyStatus() == 3) {
            tvReason.setText("原因：" + body.getReason());
            tvReason.setVisibility(View.VISIBLE);
            btnAgain.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_again:
                Intent intent = new Intent(this, AuthenActivity.class);
                // "update" is not "add", so AuthenActivity will send the update request.
                intent.putExtra("type", "update");
                startActivity(intent);
                // This screen is finished so that going back from the form does not return to the
                // old result.
                finish();
                break;
        }
    }
}
