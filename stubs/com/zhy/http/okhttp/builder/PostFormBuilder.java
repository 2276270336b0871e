// Stand-in for okhttputils (com.zhy:okhttputils) PostFormBuilder: a POST whose params go as form fields.
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                form.add(key, params.get(key));
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
