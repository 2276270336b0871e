package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

/**
 * 分享领红包：打开分享页，地址为 LoanService.RedUrl 后接当前用户 Id（作为 state）。
 */
public class ShareWebActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_web);
        ButterKnife.bind(this);
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(LoanService.RedUrl + logingBean.getBodyContent().getId());
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
