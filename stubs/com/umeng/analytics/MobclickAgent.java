// Stand-in for Umeng analytics (com.umeng.umsdk:analytics) MobclickAgent: page and event statistics; records
// nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
