/*
 * Reads the system navigation bar height from the framework dimen resource, for positioning
 * popups.
 */
package com.example.administrator.free_will_android.utils.view;

import android.app.Activity;
import android.content.res.Resources;

/**
 * 弹窗位置用到的屏幕尺寸
 */
public class PopWinPhono {

    /**
     * 底部导航栏高度(px),系统未提供时为0
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such resource, so the method falls back
        // to 0 px.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
