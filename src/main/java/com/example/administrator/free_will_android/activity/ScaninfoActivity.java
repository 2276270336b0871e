/*
 * Lets the user tick a choice, scan a QR code, and then sends the scanned job id to the server
 * together with the user id and a resume id. onCreate reads the stored login record and the
 * ResumeId extra. The scan button starts the scanner for a result. onActivityResult checks and
 * strips the code, and getUpdateQRCode posts it and reports the outcome in a toast. The tick state
 * lives only in isCirfim and decides whether the scan is recorded in preferences.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.QrcodeBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ScaninfoActivity extends BaseActivity {
    @BindView(R.id.scanner_toolbar_back)
    ImageView scannerToolbarBack;
    @BindView(R.id.scanner_toolbar_title)
    TextView scannerToolbarTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Starts selected. The choice is saved when the scan starts while it is selected.
     */
    private boolean isCirfim = true;
    /**
     * Request code passed when starting the scanner; onActivityResult matches on the result code
     * alone and does not compare this.
     */
    private int REQUEST_CODE = 1;
    /**
     * The scanner's result code for a read QR code; only this result is handled.
     */
    private int RESULT_CODE_QR_SCAN = 161;
    private static final String TAG = "ScaninfoActivity";
    private LogingBean logingBean = null;
    /**
     * Taken from the "ResumeId" extra and sent as ExtField; it is null when the extra is missing.
     */
    private String ResumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaninfo);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        ResumeId = getIntent().getStringExtra("ResumeId");
    }

    @OnClick({R.id.scanner_toolbar_back, R.id.ly_cirfim, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Only the scan branch uses this intent; the other branches leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.scanner_toolbar_back:
                finish();
                break;
            case R.id.ly_cirfim:
                // Unchecking stores nothing; scanning works in either state.
                if (isCirfim) {
                    isCirfim = false;
                    ivSelect.setImageResource(R.mipmap.unselected);
                } else {
                    isCirfim = true;
                    ivSelect.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.btn_commit:
                // The flag is saved before the scanner starts, so it stays stored even when the
                // scan is then cancelled.
                if (isCirfim) Preferences.saveScan("scan");
                intent.setClass(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a closed scanner, is ignored without a message.
        if (resultCode == RESULT_CODE_QR_SCAN) {
            String scanResult = data.getExtras().getString("qr_scan_result");
            Log.d(TAG, "onActivityResult: " + scanResult);
            // indexOf accepts the prefix anywhere in the text, and replace removes every
            // occurrence. For example, "job_42" becomes "42", and text without "job_" only gets an
            // error toast.
            if (scanResult.indexOf("job_") == -1) {
                ToastUtil.showToast(this, "二维码识别错误");
            } else {
                scanResult = scanResult.replace("job_", "");
                getUpdateQRCode(scanResult);
            }
        }
    }

    /**
     * 扫码按照后台接口
     */
    private void getUpdateQRCode(String scanResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", scanResult);
        // Needs the stored login record from onCreate; the id goes to the server with the scanned
        // id and the resume id.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("ExtField", ResumeId);
        LoanService.getUpdateQRCode(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ScaninfoActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                QrcodeBean qrcodeBean = new Gson().fromJson(response, QrcodeBean.class);
                // Status 20000 is success; any other status shows the server's own message text.
                if (qrcodeBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(ScaninfoActivity.this, "登录成功");
                } else {
                    ToastUtil.showToast(ScaninfoActivity.this, qrcodeBean.getMessage());
                }
            }
        });
    }
}
