/*
 * Sets focus, outside-touch dismissal and a transparent background in the constructor, so every
 * subclass popup gets this behaviour without setting it again.
 */
package com.example.administrator.free_will_android.utils.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 全屏弹窗的基类:可获得焦点,透明背景(遮罩由各弹窗布局自带),点外部或返回键关闭
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
