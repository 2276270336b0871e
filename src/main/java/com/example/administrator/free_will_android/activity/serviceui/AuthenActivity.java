/*
 * Collects a real name and ID card number, checks that both are non-blank after trimming, and
 * sends them with the stored user's Id to one of two LoanService calls. The "type" extra is read
 * in onCreate and is only consulted when commit runs. commit picks the add or the update request
 * from it. Both requests share one ActionCallback whose onDone closes the screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

//实名认证:type 为 "add" 时首次提交,否则重新提交未通过的认证
public class AuthenActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Taken from the launching Intent. It is null when no extra was set, and commit treats that
     * like any value other than "add".
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
    }

    private void commit(String name, String idCard) {
        // Assumes a login has been saved in Preferences as JSON. Its body Id becomes UserInfoId in
        // the request map.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("RealName", name);
        map.put("IdCardNumber", idCard);
        ActionCallback callback = new ActionCallback(this, "提交成功，请等待审核") {
            @Override
            protected void onDone() {
                finish();
            }
        };
        // Written as "add".equals(type) so a null type is never dereferenced. GetAuthenActivity
        // passes "update", which lands in the else branch.
        if ("add".equals(type)) {
            LoanService.getAddUserInfoVerified(map, callback);
        } else {
            LoanService.getUpdateUserInfoVerified(map, callback);
        }
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                String name = etName.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                // Checked after trim, so an input of only spaces, such as "  ", becomes "" and is
                // rejected with a toast before any request is built.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast(this, "请填写姓名和身份证号");
                    return;
                }
                commit(name, idCard);
                break;
        }
    }
}
