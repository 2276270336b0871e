/*
 * Shows one fixed web page inside an in-app WebView. The back button closes the screen.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

/**
 * 轮播图详情:点任一轮播图都进入这里,显示平台的活动介绍页(启动方不传参数)
 */
public class BannerinfoActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerinfo);
        ButterKnife.bind(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.portal.example");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
