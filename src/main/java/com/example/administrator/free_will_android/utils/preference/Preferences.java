/*
 * Keeps login, account, token, location, enterprise, search, scan and display-type strings in one
 * private SharedPreferences file named freewill, reached through the application singleton. Each
 * public save/get pair wraps saveString and getString with its own key, so a value written by one
 * method is read back only by its partner. Writes use apply, so the disk write happens
 * asynchronously while later reads in the same process see the new value at once.
 */
package com.example.administrator.free_will_android.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.free_will_android.FreewillApplication;

/**
 * 本地保存的登录信息与设置
 */
public class Preferences {
    /**
     * These strings are the names stored on disk; renaming one leaves earlier saved values
     * unreachable under the new key.
     */
    private static final String KEY_LOGIONG_BEAN = "logiongBean";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_LOCATE_BEAN = "locateBean";
    private static final String KEY_ENTERPRISE = "enterprise";
    private static final String KEY_SEARCH = "search";
    private static final String KEY_SCAN = "scan";
    private static final String KEY_SHOW_TYPE = "showType";

    public static void saveLogiongBean(String value) {
        saveString(KEY_LOGIONG_BEAN, value);
    }

    public static String getLogiongBean() {
        return getString(KEY_LOGIONG_BEAN);
    }

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveLccateBean(String value) {
        saveString(KEY_LOCATE_BEAN, value);
    }

    public static String getLccateBean() {
        return getString(KEY_LOCATE_BEAN);
    }

    public static void saveEntenrPrise(String value) {
        saveString(KEY_ENTERPRISE, value);
    }

    public static String getEntenrPrise() {
        return getString(KEY_ENTERPRISE);
    }

    public static void saveSearch(String value) {
        saveString(KEY_SEARCH, value);
    }

    public static String getSearch() {
        return getString(KEY_SEARCH);
    }

    public static void saveScan(String value) {
        saveString(KEY_SCAN, value);
    }

    public static String getScan() {
        return getString(KEY_SCAN);
    }

    public static void saveShowType(String value) {
        saveString(KEY_SHOW_TYPE, value);
    }

    public static String getShowType() {
        return getString(KEY_SHOW_TYPE);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // A key never saved reads back as null, e.g. getUserToken before any login, so callers
        // must handle null.
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        // The file is looked up on every call; Android caches SharedPreferences instances per
        // name, so this does not reread the disk each time.
        return FreewillApplication.getInstance().getSharedPreferences("freewill", Context.MODE_PRIVATE);
    }
}
