/*
 * Shows a short toast through the application context, so a toast raised by a closing page does
 * not hold that page. A null context shows nothing.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
