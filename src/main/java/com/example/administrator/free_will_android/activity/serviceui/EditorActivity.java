/*
 * Edits a service's introduction and label, starting from values handed in as Intent extras, and
 * saves them with the stored user's Id through LoanService. The cover photo can only be viewed,
 * not edited. Its URL arrives as an extra, is shown with Glide when it is non-empty, and is sent
 * back unchanged with each save. Only the introduction is required, and the label may be blank.
 * onDone closes the screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

//编辑服务介绍:介绍、标签,封面照原样保存
public class EditorActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_laber)
    EditText etLaber;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds the cover URL from the "CoverPhoto" extra for the life of the screen. It is null when
     * the extra was absent.
     */
    private String CoverPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        CoverPhoto = getIntent().getStringExtra("CoverPhoto");
        etIntroduction.setText(getIntent().getStringExtra("Introduction"));
        etLaber.setText(getIntent().getStringExtra("Laber"));
        // When the URL is null or empty, the cover view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(CoverPhoto)) {
            ivCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(CoverPhoto).into(ivCover);
        }
    }

    private void getSaveUserInfoIntroduction(String introduction) {
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("Introduction", introduction);
        // A null or empty cover is sent as "", so the request always carries this key.
        map.put("CoverPhoto", TextUtils.isEmpty(CoverPhoto) ? "" : CoverPhoto);
        // The label is read at save time, trimmed, and may be empty.
        map.put("Laber", etLaber.getText().toString().trim());
        LoanService.getSaveUserInfoIntroduction(map, new ActionCallback(this, "保存成功") {
            @Override
            protected void onDone() {
                finish();
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                String introduction = etIntroduction.getText().toString().trim();
                // CheckUtil.isMissing gets the context and the message. When it returns true, the
                // save is skipped and nothing is sent.
                if (CheckUtil.isMissing(this, introduction, "请填写服务介绍")) {
                    return;
                }
                getSaveUserInfoIntroduction(introduction);
                break;
        }
    }
}
