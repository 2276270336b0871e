/*
 * Shows a screen whose message button leads to the remote test, and decides whether to show that
 * button by asking the server for the user's remote test score. onCreate binds the views, loads
 * the stored login record and starts the score query. The asynchronous callback then sets the
 * button's visibility. The same login record supplies the user id for the query and for the extra
 * passed to the test screen, so both depend on a stored login.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.RemoteAsmActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ScoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RemoteActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Parsed once in onCreate from the stored JSON; the query and the message click both read its
     * body id from here.
     */
    private LogingBean logingBean;
    private static final String TAG = "RemoteActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        ButterKnife.bind(this);
        // Reads the saved login JSON. getUserInfoTestScore needs its bodyContent id, so this must
        // run before the query.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        getUserInfoTestScore();
    }

    /**
     * 查询是否做过远程考试
     */
    private void getUserInfoTestScore() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        map.put("testType", "1");
        // The request runs asynchronously, so the button keeps its layout visibility until one of
        // these callbacks runs.
        LoanService.getUserInfoTestScore(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                btnMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ScoreBean scoreBean = new Gson().fromJson(response, ScoreBean.class);
                // Only status 20000 counts as success; any other status shows the button, as a
                // network error does. A success with a null body leaves the visibility unchanged.
                if (scoreBean.getCodeStatus() == 20000) {
                    if (scoreBean.getBodyContent() != null) {
                        // A score of 11 shows the button; 12 or more hides it.
                        if (scoreBean.getBodyContent().getScore() < 12) {
                            btnMessage.setVisibility(View.VISIBLE);
                        } else {
                            btnMessage.setVisibility(View.GONE);
                        }
                    }
                } else {
                    btnMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_message:
                Intent intent = new Intent();
                intent.setClass(this, RemoteAsmActivity.class);
                // The user id is passed under the extra key "Userid", read from the same login
                // record as the query.
                intent.putExtra("Userid", logingBean.getBodyContent().getId());
                startActivity(intent);
                break;
        }
    }
}
