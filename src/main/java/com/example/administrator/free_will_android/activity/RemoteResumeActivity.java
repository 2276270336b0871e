/*
 * Shows a fixed page about remote work whose only actions are closing it and opening a training
 * document in a web view screen.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

public class RemoteResumeActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_resume);
        ButterKnife.bind(this);
    }

    /**
     * Both ids share this handler; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.back, R.id.btn_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_message:
                // The page title and address go in the "title" and "url" extras; both values are
                // fixed here.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "评估结果");
                intent.putExtra("url", "https://files.example/docs/remote-work-training.html");
                startActivity(intent);
                break;
        }
    }

}
