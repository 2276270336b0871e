/*
 * Base callback for requests where only success or failure matters. Subclasses supply the success
 * text and implement onDone, and the reply JSON is parsed into a two-field holder.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 保存、提交、删除等请求的回复:CodeStatus 为 20000 时提示 done 并调 onDone,否则提示服务端的 Message;
 * 请求失败时提示检查网络连接
 */
public abstract class ActionCallback extends StringCallback {
    private static final String TAG = "ActionCallback";
    /**
     * A null context means no toasts are shown, because ToastUtil returns early.
     */
    private Context context;
    private String done;

    public ActionCallback(Context context, String done) {
        this.context = context;
        this.done = done;
    }

    /**
     * 成功后要做的事:重新读取、关闭本页等
     */
    protected abstract void onDone();

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d(TAG, "onError: ");
        ToastUtil.showToast(context, "请检查网络连接");
    }

    @Override
    public void onResponse(String response, int id) {
        // Gson ignores the body and any other keys, so this works for every endpoint. A missing
        // CodeStatus parses as 0 and falls into the failure branch.
        Reply reply = new Gson().fromJson(response, Reply.class);
        if (reply.CodeStatus == 20000) {
            ToastUtil.showToast(context, done);
            // onDone runs after the toast, and ToastUtil uses the application context, so closing
            // the page here does not lose the message.
            onDone();
        } else {
            ToastUtil.showToast(context, reply.Message);
        }
    }

    /**
     * 只读这两项;BodyContent 各接口不同,这里用不到
     */
    private static class Reply {
        private int CodeStatus;
        private String Message;
    }
}
