/*
 * Shows why the enterprise check failed, using the "Reason" extra, and lets the user go back or
 * open EnterpriseActivity to submit again.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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
import com.example.administrator.free_will_android.utils.base.BaseActivity;

//企业认证未通过:显示原因("Reason"),可重新提交
public class AuditfailureActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditfailure);
        ButterKnife.bind(this);
        // With no "Reason" extra, getStringExtra returns null and the concatenation shows the word
        // "null" after the prefix.
        tvReason.setText("原因：" + getIntent().getStringExtra("Reason"));
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                startActivity(new Intent(this, EnterpriseActivity.class));
                // Finishing right after the start removes this screen from the back stack, so
                // leaving EnterpriseActivity does not bring the failure message back.
                finish();
                break;
        }
    }
}
