/*
 * Thin wrappers over OkHttpUtils: doGet sends the map as query parameters, doPost first flattens
 * an object map into string form fields, and both deliver the reply to the caller's
 * StringCallback.
 */
package com.example.administrator.free_will_android.utils.okhttp;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求:GET 带查询参数,POST 提交表单
 */
public class AOkHttpUtil {

    public static void doGet(String url, Map<String, String> map, StringCallback callback) {
        OkHttpUtils.get().url(url).params(map).build().execute(callback);
    }

    public static void doPost(String url, Map<String, Object> map, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // 列表等对象（如期望职位的 Skills）按 json 提交
            params.put(entry.getKey(), value == null ? "" : value instanceof java.util.Collection
                    ? new com.google.gson.Gson().toJson(value) : String.valueOf(value));
        }
        OkHttpUtils.post().url(url).params(params).build().execute(callback);
    }
}
