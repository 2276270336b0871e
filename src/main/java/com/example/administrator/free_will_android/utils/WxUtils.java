/*
 * Creates a WeChat API object with no app id, only to ask whether the WeChat app is installed.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关
 */
public class WxUtils {

    /**
     * 由微信 SDK 判断本机是否装有微信
     */
    public static boolean isWeChatAppInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }
}
