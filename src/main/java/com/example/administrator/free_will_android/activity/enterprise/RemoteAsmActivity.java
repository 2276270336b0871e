/*
 * Shows a web page in a WebView and keeps the assessment button locked behind a 60-second
 * countdown. Once the countdown ends, a click opens WebViewActivity with a URL built from the
 * Userid extra. The timer and the click handler share the isOnclick flag: the timer sets it and
 * the handler reads it. Leaving the activity cancels the timer.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

public class RemoteAsmActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * False until the timer's onFinish runs; onViewClicked only opens the assessment when this is
     * true.
     */
    private boolean isOnclick = false;
    private ProgressDialog pd = null;
    /**
     * Runs for 60000 ms and ticks every 1000 ms; with 42500 ms left, the label shows 42s, because
     * integer division drops the fraction.
     */
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Reasserted on every tick, so the button stays locked for the whole countdown.
            isOnclick = false;
            btnMessage.setBackgroundResource(R.drawable.shape_commit_r);
            btnMessage.setText("去评估("+(millisUntilFinished / 1000)+"s)");
        }

        @Override
        public void onFinish() {
            isOnclick = true;
            btnMessage.setBackgroundResource(R.drawable.shape_commit_focus);
            btnMessage.setText("去评估");
        }
    };
    private String Userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_asm);
        ButterKnife.bind(this);
        // The countdown starts at creation, before the page has loaded, so the 60 seconds count
        // from opening the screen.
        timer.start();
        initView();
        webView.loadUrl("https://docs.example/agreement/remote-work-training.html");
    }

    private void initView() {
        // If the extra is absent this is null, and the string concatenation in onViewClicked then
        // puts the text null into the query.
        Userid = getIntent().getStringExtra("Userid");
        pd = ProgressDialogUtils.createLoadingDialog(RemoteAsmActivity.this, "正在加载……");

        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay inside this WebView; any other scheme is handed to an
                // external app through ACTION_VIEW.
                if (url.startsWith("http:") || url.startsWith("https:")){
                    view.loadUrl(url);
                    return false;
                }
                // Otherwise allow the OS to handle it
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app handles the link: the page stays as it is
                    }
                    // Returning true tells the WebView not to load the non-web URL itself.
                    return true;
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int progress) {
                // The loading dialog is dismissed only when progress reaches 100; pd is checked in
                // case initView has not set it.
                if (progress == 100) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching btnMessage after the activity is
        // destroyed.
        timer.cancel();
    }

    @OnClick({R.id.back, R.id.btn_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_message:
                // A click before the countdown ends shows a toast and does nothing else.
                if (isOnclick == true){
                    Intent intent = new Intent(RemoteAsmActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "远程工作技能评估");
                    intent.putExtra("url", "https://app.example/share/user_test/index.html?userId="+Userid);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(RemoteAsmActivity.this, "需要阅读60秒后才能去评估");
                }
                break;
        }
    }
}
