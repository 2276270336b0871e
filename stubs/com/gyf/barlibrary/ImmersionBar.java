// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary) ImmersionBar: status bar styling; does nothing here.
package com.gyf.barlibrary;

import android.support.v4.app.Fragment;

public class ImmersionBar {

    private static final ImmersionBar INSTANCE = new ImmersionBar();

    public static ImmersionBar with(Fragment fragment) {
        return INSTANCE;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return this;
    }

    public void init() {
    }
}
