/*
 * Uploads a local file to an OSS bucket through the application's shared OSS client and returns
 * the public URL on the activity's UI thread. getAliyunAndroidDir supplies the object key prefix,
 * upPicFile builds the put request and starts it asynchronously, and the SDK callback posts either
 * the listener call or an error toast to the main thread with runOnUiThread.
 */
package com.example.administrator.free_will_android.utils.oss;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.utils.ToastUtil;

import java.io.File;

/**
 * 阿里云 OSS 上传目录(对象 key 的前缀)
 */
public class Aliyun {

    /**
     * Receives the public URL of a finished upload; it is called on the UI thread and only when
     * the upload succeeds.
     */
    public interface OnUploadListener {
        void onUploaded(String url);
    }

    /**
     * @param type 2 头像,其他为普通文件
     */
    public static String getAliyunAndroidDir(int type) {
        if (type == 2) {
            return "android/head/";
        }
        return "android/file/";
    }

    /**
     * 把图片传到普通文件目录,结果回到主线程:成功时交出公开地址,失败时提示
     */
    public static void upPicFile(final Activity activity, File file, final OnUploadListener listener) {
        // upPicFile passes 1, so the key is "android/file/" + current millis + file name, e.g.
        // android/file/1234a.png; the millis part keeps repeated uploads of one name apart unless
        // they fall in the same millisecond.
        PutObjectRequest put = new PutObjectRequest("hear2017", getAliyunAndroidDir(1) + System.currentTimeMillis() + file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the same bucket and the object key the finished request
                // carried.
                final String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                // The OSS callback arrives off the main thread, so the listener and the toast are
                // both posted to the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploaded(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the listener is not called; the user only sees the toast.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(activity, "上传图片文件异常");
                    }
                });
            }
        });
    }
}
