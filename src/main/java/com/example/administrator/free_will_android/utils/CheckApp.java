/*
 * Asks the PackageManager for the package's info. A NameNotFoundException means it is not
 * installed, so the result is true only when the lookup succeeds.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机上是否安装了某个应用
 */
public class CheckApp {

    public static boolean checkPackInfo(Context context, String packname) {
        try {
            context.getPackageManager().getPackageInfo(packname, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
