// Stand-in for Umeng share (com.umeng.socialize) UMShareAPI: no WeChat here. getPlatformInfo answers with the
// profile that the setting umeng.wechat.profile "uid,name,iconurl" gives (onError when unset); deleteOauth
// always completes. The listener is called on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action codes reported with the callbacks. */
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String profile = System.getProperty("umeng.wechat.profile");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null || profile.isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用"));
                    return;
                }
                String[] parts = profile.split(",", 3);
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0]);
                data.put("openid", parts[0]);
                data.put("name", parts.length > 1 ? parts[1] : "");
                data.put("iconurl", parts.length > 2 ? parts[2] : "");
                // The gender is a fixed value here, whatever profile is set, and openid is copied
                // from uid, whereas the Umeng SDK takes both from the WeChat account.
                data.put("gender", "男");
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }
}
