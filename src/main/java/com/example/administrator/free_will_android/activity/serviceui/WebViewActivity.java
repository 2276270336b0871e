/*
 * Shows a page in a WebView under a title bar, with both the page and the title taken from Intent
 * extras, and closes on the back button. Subclasses such as ShareWebActivity fill in the extras
 * before calling this onCreate.
 */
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
import com.example.administrator.free_will_android.utils.base.BaseActivity;

/**
 * 网页页面:标题取 extra "title",地址取 extra "url"
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled before loadUrl, so scripts already run on the first page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
