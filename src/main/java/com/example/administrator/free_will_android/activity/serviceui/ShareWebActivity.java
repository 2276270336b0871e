/*
 * Reuses WebViewActivity for a share page by writing its "title" and "url" extras before handing
 * off to the parent's onCreate.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.os.Bundle;

import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

/**
 * 分享领红包：网页页面打开分享页，地址为 LoanService.RedUrl 后接当前用户 Id（作为 state）。
 */
public class ShareWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // These puts must come before super.onCreate, which reads the extras. getIntent returns
        // the same Intent each time, so the values are seen there.
        getIntent().putExtra("title", "分享领红包");
        getIntent().putExtra("url", LoanService.RedUrl + logingBean.getBodyContent().getId());
        super.onCreate(savedInstanceState);
    }
}
