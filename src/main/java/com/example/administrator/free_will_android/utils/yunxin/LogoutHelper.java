/*
 * Signs the current account out of the NetEase IM SDK through its AuthService.
 */
package com.example.administrator.free_will_android.utils.yunxin;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 退出云信登录
 */
public class LogoutHelper {

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
