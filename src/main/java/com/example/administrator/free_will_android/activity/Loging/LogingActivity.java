/*
 * Signs the user in with a phone number and SMS code, or through WeChat authorization. It then
 * saves the login and opens the next screen. All clicks go through onViewClicked, which validates
 * input before any request is sent. Every login path sends its reply into LoginCallback, which on
 * success calls loginSuccess. loginSuccess saves the raw JSON, account id and token, logs into NIM
 * with the same pair, and routes to profile completion or the main screen. The WeChat path may
 * first add one request to store the WeChat nickname and avatar. The 60 s timer throttles code
 * requests and is cancelled in onDestroy.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MsgNotifyBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import github.ll.view.FloatOnKeyboardLayout;
import okhttp3.Call;

/**
 * 登录:手机号 + 短信验证码,或微信授权登录
 */
public class LogingActivity extends BaseActivity {

    private static final String TAG = "LogingActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.yanzm_number)
    EditText yanzmNumber;
    @BindView(R.id.gain_yanzm)
    TextView gainYanzm;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.anchor)
    LinearLayout anchor;
    @BindView(R.id.te)
    TextView te;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.xy)
    LinearLayout xy;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.root_view)
    FloatOnKeyboardLayout rootView;
    @BindView(R.id.ly_xy)
    LinearLayout lyXy;

    /**
     * 验证码发出后 60 秒内不能再次获取
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The button stays disabled for the whole countdown and is re-enabled only in onFinish.
        // Milliseconds truncate down, so 59,990 ms shows "59s".
        @Override
        public void onTick(long millisUntilFinished) {
            gainYanzm.setEnabled(false);
            gainYanzm.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            gainYanzm.setEnabled(true);
            gainYanzm.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no tick or finish callback touches this screen's views after it is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.gain_yanzm, R.id.enter_commit, R.id.iv_wx, R.id.ly_xy})
    public void onViewClicked(View view) {
        // Read and trimmed on every click, so surrounding spaces never reach the checks or the
        // requests.
        String phone = phoneNumber.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gain_yanzm:
                // The same phone check guards both the code request and the login, so neither
                // request goes out with a number that fails it.
                if (!CheckUtil.checkPhoneRule(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The countdown starts only when the server reports success in getCode. A failed
                // request therefore leaves the button usable.
                getCode(phone);
                break;
            case R.id.enter_commit:
                String code = yanzmNumber.getText().toString().trim();
                if (!CheckUtil.checkPhoneRule(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                if (!CheckUtil.checkCodeRule(code)) {
                    ToastUtil.showToast(this, "请输入正确的验证码");
                    return;
                }
                getLoging(phone, code);
                break;
            case R.id.iv_wx:
                // The authorization and profile result arrive asynchronously in authListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.ly_xy:
                // WebViewActivity receives the page title and address as string extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://docs.example/agreement/user-agreement.html");
                startActivity(intent);
                break;
        }
    }

    private void getCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("MobileNumber", phone);
        LoanService.getCode(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(LogingActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                MsgNotifyBean msgNotifyBean = new Gson().fromJson(response, MsgNotifyBean.class);
                // Uses the same success code, 20000, as the login replies.
                if (msgNotifyBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(LogingActivity.this, "验证码已发送");
                    timer.start();
                } else {
                    ToastUtil.showToast(LogingActivity.this, msgNotifyBean.getMessage());
                }
            }
        });
    }

    private void getLoging(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("MobileNumber", phone);
        map.put("Code", code);
        // Phone login needs no extra step, so the reply goes straight to LoginCallback.
        LoanService.getLoging(map, new LoginCallback());
    }

    /**
     * 微信授权完成后用 uid 登录;账号还没有昵称(第一次用该微信登录)时,先保存微信昵称和头像
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // 退出登录时据此删除微信授权
            FreewillApplication.isAuth = true;
            Map<String, Object> map = new HashMap<>();
            // The WeChat uid from the profile map is sent as OpenId.
            map.put("OpenId", data.get("uid"));
            // Only onResponse is overridden, so network errors still reach LoginCallback.onError.
            LoanService.getThirdPartyLogin(map, new LoginCallback() {
                @Override
                public void onResponse(String response, int id) {
                    LogingBean logingBean = new Gson().fromJson(response, LogingBean.class);
                    // For a 20000 reply with an empty nickname, the WeChat profile is saved first
                    // and this response is not stored. Every other reply (a 20000 reply with a
                    // nickname, or any other code) goes to the normal handling.
                    if (logingBean.getCodeStatus() == 20000 && TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                        // The save request's reply goes to its own LoginCallback, so that reply,
                        // not this first one, becomes the stored login.
                        getSaveThirdPartyLoginInfo(logingBean.getBodyContent().getId(), data);
                    } else {
                        // Leads to either loginSuccess or the server's message toast.
                        super.onResponse(response, id);
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast(LogingActivity.this, "微信授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(LogingActivity.this, "取消了微信授权");
        }
    };

    private void getSaveThirdPartyLoginInfo(String userInfoId, Map<String, String> data) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", userInfoId);
        // All three values come from the same profile map that onComplete received.
        map.put("OpenId", data.get("uid"));
        map.put("NickName", data.get("name"));
        map.put("ProfilePicture", data.get("iconurl"));
        LoanService.getSaveThirdPartyLoginInfo(map, new LoginCallback());
    }

    /**
     * 登录接口的返回:成功时保存登录信息,否则提示 Message
     */
    private class LoginCallback extends StringCallback {
        /**
         * Shared by all login paths, including the WeChat subclass, which does not override it.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            ToastUtil.showToast(LogingActivity.this, "请检查网络连接");
        }

        @Override
        public void onResponse(String response, int id) {
            // the response carries the user token, so it is not logged
            Log.d(TAG, "onResponse");
            LogingBean logingBean = new Gson().fromJson(response, LogingBean.class);
            // Any other code shows the server's message and stays on this screen.
            if (logingBean.getCodeStatus() == 20000) {
                loginSuccess(response, logingBean);
            } else {
                ToastUtil.showToast(LogingActivity.this, logingBean.getMessage());
            }
        }
    }

    /**
     * 保存登录信息并登录云信;还没有昵称时先去完善资料
     */
    private void loginSuccess(String response, LogingBean logingBean) {
        // The user id doubles as the NIM account. FreewillApplication rebuilds this same pair from
        // preferences for the automatic login on the next start.
        String account = logingBean.getBodyContent().getId();
        String token = logingBean.getBodyContent().getToken();
        // The raw JSON is stored so other screens can parse it back into LogingBean to read the
        // user id.
        Preferences.saveLogiongBean(response);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        // The login result is not observed here; the screen moves on regardless.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        ToastUtil.showToast(this, "登录成功");
        Intent intent = new Intent();
        // An empty nickname sends the user to profile completion, with isFirstLogin passed as the
        // string "1".
        if (TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
            intent.setClass(this, UserDataActivity.class);
            intent.putExtra("isFirstLogin", "1");
        } else {
            // 回到已打开的主页,没有时新开一个
            intent.setClass(this, MainActivity.class);
            // If MainActivity is already in the task, the screens above it are finished and that
            // instance receives the intent in onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
        // Finishing removes the login screen, so pressing back on the next screen does not return
        // here.
        finish();
    }
}
