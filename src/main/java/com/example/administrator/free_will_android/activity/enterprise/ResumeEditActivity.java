/*
 * Shared base for the resume edit pages. onCreate parses the resume passed in the "Response" extra
 * into resumeInfoBean. recentMonths builds the month list that pickMonth shows in a bottom wheel
 * and writes back into a TextView. saveCallback is the reply handler the edit pages give to their
 * requests. A page that extends this class must call super.onCreate before it reads
 * resumeInfoBean.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 简历编辑页(个人资料、工作经历、教育经历)共用:打开方带来的简历(extra "Response")、选月份、保存的回复。
 */
public class ResumeEditActivity extends BaseActivity {
    private static final String TAG = "ResumeEditActivity";
    protected ResumeInfoBean resumeInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, Gson returns null, so resumeInfoBean stays null and anything
        // reading it must allow for that.
        resumeInfoBean = new Gson().fromJson(getIntent().getStringExtra("Response"), ResumeInfoBean.class);
    }

    /**
     * 近 30 年的月份，最近的在前
     */
    protected static ArrayList<String> recentMonths() {
        ArrayList<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 360 steps give 30 years. Calendar.MONTH is zero-based, hence the +1, and %02d pads it,
        // so the third month prints as 03 after the four-digit year. Stepping back one month from
        // January moves into December of the year before.
        for (int i = 0; i < 360; i++) {
            months.add(String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    /**
     * 滚轮选一个月份，写进 target
     */
    protected void pickMonth(final ArrayList<String> months, String title, final TextView target) {
        Util.alertBottomWheelOptiontime(this, months, title, 0, new Util.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // postion indexes the same months list that was handed to the wheel, so the text
                // is exactly the chosen entry.
                target.setText(months.get(postion));
            }
        });
    }

    /**
     * 保存、新增、修改、删除共用：成功后通知简历页刷新并关闭本页。
     */
    protected StringCallback saveCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            ToastUtil.showToast(ResumeEditActivity.this, "请检查网络连接...");
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d(TAG, "onResponse: " + response);
            ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
            // Both checks must pass: status 20000 and a true body. Otherwise the server message is
            // shown and the page stays open for another try.
            if (resumeUserBean.getCodeStatus() == 20000 && resumeUserBean.isBodyContent()) {
                // The event is posted before finish, so the listening resume page refreshes even
                // though this page is closing.
                EventBus.getDefault().post(new MessageEvent("reshEnterprise"));
                finish();
            } else {
                ToastUtil.showToast(ResumeEditActivity.this, resumeUserBean.getMessage());
            }
        }
    };
}
