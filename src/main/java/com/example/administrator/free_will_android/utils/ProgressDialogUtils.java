/*
 * Builds and shows a ProgressDialog with the message. Touches outside do not close it, though the
 * back key still can.
 */
package com.example.administrator.free_will_android.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class ProgressDialogUtils {

    /**
     * 显示一个带提示文字的加载框,由调用方 dismiss
     */
    public static ProgressDialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
