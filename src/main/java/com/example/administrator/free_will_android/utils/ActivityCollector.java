/*
 * Keeps a static list of activities and finishes them together. The list lives as long as the
 * process, so every added activity stays referenced until finishAll runs.
 */
package com.example.administrator.free_will_android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布服务的几步页面记在这里,发布完成后一起关闭
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing drops the references so the finished activities can be collected.
        activities.clear();
    }
}
