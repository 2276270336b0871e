// Stand-in for the NetEase IM SDK (com.netease.nimlib) NIMClient: no IM server here. The status is LOGINED
// after init with a LoginInfo (the SDK's auto-login) or from AuthService.login on, which always succeeds (its
// callback's onSuccess is posted to the main thread), and UNLOGIN before that and after AuthService.logout.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    private static volatile StatusCode status = StatusCode.UNLOGIN;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final LoginFuture future = new LoginFuture();
            status = StatusCode.LOGINED;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (future.callback != null) {
                        future.callback.onSuccess(info);
                    }
                }
            });
            return future;
        }

        @Override
        public void logout() {
            status = StatusCode.UNLOGIN;
        }
    };

    private static class LoginFuture implements AbortableFuture<LoginInfo> {
        RequestCallback<LoginInfo> callback;

        @Override
        public void setCallback(RequestCallback<LoginInfo> callback) {
            this.callback = callback;
        }
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        status = info != null ? StatusCode.LOGINED : StatusCode.UNLOGIN;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Only AuthService is served. */
    public static <T> T getService(Class<T> clazz) {
        if (clazz != AuthService.class) {
            throw new IllegalArgumentException("no stand-in for " + clazz.getName());
        }
        return clazz.cast(AUTH);
    }
}
