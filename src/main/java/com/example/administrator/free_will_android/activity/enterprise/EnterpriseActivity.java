/*
 * Collects a company's details for verification and submits them with
 * LoanService.getAddEnterpriseInfo, closing the page on success. onCreate prefills the contact
 * phone from the stored login and requests the industry and scale options. The reply is kept in
 * paramsBean only when it succeeded and has a body, and both picker rows refuse to open while
 * paramsBean is null. Each picker stores the chosen option's Id in Industry or Scale and shows
 * that option's name. The submit button checks every field in screen order before commit builds
 * the request.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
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
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseParamsBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//企业认证:填写企业信息提交审核(未通过时由 AuditfailureActivity 回到这里重新提交)
public class EnterpriseActivity extends BaseActivity {
    private static final String TAG = "EnterpriseActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.rl_scale)
    RelativeLayout rlScale;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Parsed once in onCreate and used for two things: the phone prefill and the UserInfoId sent
     * on commit.
     */
    private LogingBean logingBean;
    /**
     * Null until a good options reply arrives. A failed, non-20000 or bodiless reply also leaves
     * it null, which keeps the pickers closed.
     */
    private EnterpriseParamsBean paramsBean = null;
    /**
     * Holds option Ids, not display names. It stays null until the user picks an option, and the
     * submit check tests it.
     */
    private String Industry;
    private String Scale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // This is only a prefill. The user may change the number, and the edited text is what gets
        // sent.
        etPhone.setText(logingBean.getBodyContent().getMobileNumber());
        getEnterpriseParams();
    }

    //所属行业、企业规模的选项
    private void getEnterpriseParams() {
        // Sends an empty parameter map, since the options are requested without any user data.
        LoanService.getGetEnterpriseParams(new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only logs. paramsBean stays null, so the picker rows then show
                // the network prompt.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                paramsBean = new Gson().fromJson(response, EnterpriseParamsBean.class);
                // A bad status and a missing body both reset paramsBean, so later code can rely on
                // getBodyContent() being non-null whenever paramsBean is non-null.
                if (paramsBean.getCodeStatus() != 20000 || paramsBean.getBodyContent() == null) {
                    paramsBean = null;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_industry, R.id.rl_scale, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_industry:
                if (paramsBean == null) {
                    ToastUtil.showToast(this, "请检查网络连接...");
                    return;
                }
                // The wheel shows the IndustryData list directly and reports a position into that
                // same list.
                Util.alertBottomWheelOption3(this, paramsBean.getBodyContent().getIndustryData(), "所属行业", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The position indexes the list shown in the wheel: position 2 stores the
                        // Id of the third industry and shows its ParamName.
                        Industry = paramsBean.getBodyContent().getIndustryData().get(postion).getId();
                        tvIndustry.setText(paramsBean.getBodyContent().getIndustryData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_scale:
                if (paramsBean == null) {
                    ToastUtil.showToast(this, "请检查网络连接...");
                    return;
                }
                Util.alertBottomWheelOption3(this, paramsBean.getBodyContent().getScaleData(), "企业规模", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Uses the same Id-and-name scheme as the industry picker, but against
                        // ScaleData.
                        Scale = paramsBean.getBodyContent().getScaleData().get(postion).getId();
                        tvScale.setText(paramsBean.getBodyContent().getScaleData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.btn_commit:
                //按页面顺序检查,停在第一个没填的
                if (CheckUtil.isMissing(this, etName.getText().toString().trim(), "请输入企业名称")
                        || CheckUtil.isMissing(this, Industry, "请选择所属行业")
                        || CheckUtil.isMissing(this, Scale, "请选择企业规模")
                        || CheckUtil.isMissing(this, etLicense.getText().toString().trim(), "请输入统一社会信用代码")
                        || CheckUtil.isMissing(this, etContact.getText().toString().trim(), "请输入联系人")
                        || CheckUtil.isMissing(this, etPhone.getText().toString().trim(), "请输入联系电话")
                        || CheckUtil.isMissing(this, etAddress.getText().toString().trim(), "请输入企业地址")) {
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        Map<String, Object> map = new HashMap<>();
        // Values go under the server's field names. Industry and Scale are the option Ids picked
        // above, and the phone number is read from the form, not from the login.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("EnterpriseName", etName.getText().toString().trim());
        map.put("Industry", Industry);
        map.put("Scale", Scale);
        map.put("LicenseNumber", etLicense.getText().toString().trim());
        map.put("ContactName", etContact.getText().toString().trim());
        map.put("ContactNumber", etPhone.getText().toString().trim());
        map.put("Address", etAddress.getText().toString().trim());
        LoanService.getAddEnterpriseInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(EnterpriseActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                EnterAuthenBean bean = new Gson().fromJson(response, EnterAuthenBean.class);
                // On 20000 the page closes. Otherwise the server's message is shown and the form
                // stays filled for another try.
                if (bean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(EnterpriseActivity.this, "提交成功，请等待审核");
                    finish();
                } else {
                    ToastUtil.showToast(EnterpriseActivity.this, bean.getMessage());
                }
            }
        });
    }
}
