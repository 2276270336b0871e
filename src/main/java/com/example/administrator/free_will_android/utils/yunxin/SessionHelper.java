/*
 * Opens a one-to-one chat screen by handing the peer's account id to NimUIKit.
 */
package com.example.administrator.free_will_android.utils.yunxin;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信会话
 */
public class SessionHelper {

    /**
     * 打开与对方(云信账号即对方的 UserInfoId)的单聊
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
