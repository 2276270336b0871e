/*
 * Static checks for form input. Each check returns false on null or empty input before any regex
 * runs.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 输入校验:昵称、手机号、短信验证码、必填项
 */
public class CheckUtil {

    /**
     * 昵称:1-16 位汉字、字母、数字或下划线
     */
    public static boolean checkUserNameRule(String name) {
        // The length limit counts characters, so 16 Chinese characters pass and 17 fail.
        return !TextUtils.isEmpty(name) && name.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");
    }

    /**
     * 手机号:1 开头的 11 位数字
     */
    public static boolean checkPhoneRule(String phone) {
        // For example, 13812345678 passes, while 12812345678 fails on the second digit.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 短信验证码:4-6 位数字
     */
    public static boolean checkCodeRule(String code) {
        return !TextUtils.isEmpty(code) && code.matches("^\\d{4,6}$");
    }

    /**
     * 必填项为空时提示 hint 并返回 true
     */
    public static boolean isMissing(Context context, String value, String hint) {
        if (TextUtils.isEmpty(value)) {
            ToastUtil.showToast(context, hint);
            return true;
        }
        return false;
    }
}
