// Stand-in for okhttputils (com.zhy:okhttputils) GetBuilder: a GET with the params in the query string.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest() {
        String full = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
            full = builder.build().toString();
        }
        return new Request.Builder().url(full).get().build();
    }
}
