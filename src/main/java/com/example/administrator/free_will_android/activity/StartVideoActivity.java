/*
 * Shows the user's saved video, lets them store a new video address or delete the stored one, and
 * reloads after each change. getLive asks the works list for one entry of the video file type and
 * shows the player and delete link only when an entry comes back. Saving and deleting both go
 * through LiveCallback, whose onDone clears the input box and calls getLive again, so the screen
 * is rebuilt from the server's answer rather than changed locally.
 */
package com.example.administrator.free_will_android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.WorksBean;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//我的视频:播放、保存视频地址、删除
public class StartVideoActivity extends BaseActivity {
    private static final String TAG = "StartVideoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.et_video)
    EditText etVideo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Restored from preferences in onCreate; every request sends its body id.
     */
    private LogingBean logingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_video);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        getLive();
    }

    //视频和作品同存,fileType 1 为视频
    private void getLive() {
        // One entry of page index 0 is requested, so at most one video is shown.
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("fileType", "1");
        map.put("pageSize", "1");
        map.put("pageIndex", "0");
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(StartVideoActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                WorksBean worksBean = new Gson().fromJson(response, WorksBean.class);
                // An empty list, a missing body or any non-success code hides the player and
                // delete link; the player is released first so a video shown before stops.
                if (worksBean.getCodeStatus() == 20000 && worksBean.getBodyContent() != null
                        && worksBean.getBodyContent().getList().size() > 0) {
                    // Only the first entry's file URL is used.
                    video.setUp(worksBean.getBodyContent().getList().get(0).getFileUrl(), "我的视频");
                    video.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    Jzvd.releaseAllVideos();
                    video.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the trimmed address from etVideo; the reply goes to LiveCallback with the save
     * message.
     */
    private void getSaveUserInfoLive(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FileUrl", url);
        LoanService.getSaveUserInfoLive(map, new LiveCallback("保存成功"));
    }

    /**
     * Only the user id is sent; the request names no particular video.
     */
    private void getDeleteUserInfoLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        LoanService.getDeleteUserInfoLive(map, new LiveCallback("已删除"));
    }

    /**
     * 保存、删除成功后清空输入并重新读取视频
     */
    private class LiveCallback extends ActionCallback {
        /**
         * done is the message handed to ActionCallback together with this activity.
         */
        LiveCallback(String done) {
            super(StartVideoActivity.this, done);
        }

        @Override
        protected void onDone() {
            // The box is cleared before getLive, so it ends up empty whether or not the reload
            // succeeds.
            etVideo.setText("");
            getLive();
        }
    }

    @OnClick({R.id.back, R.id.btn_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                String url = etVideo.getText().toString().trim();
                // An empty trimmed address stops here and no request is sent.
                if (CheckUtil.isMissing(this, url, "请输入视频地址")) {
                    return;
                }
                getSaveUserInfoLive(url);
                break;
            case R.id.tv_delete:
                // Delete is sent at once, with no confirmation step.
                getDeleteUserInfoLive();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press first; the page closes only when the player
        // does not use it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
