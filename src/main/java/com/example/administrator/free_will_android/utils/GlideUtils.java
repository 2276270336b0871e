/*
 * Loads a URL into an ImageView through Glide, cropped to a circle.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * 圆形头像;地址为空或加载中时显示 placeholder
     */
    public static void GildeCircle(Context context, String url, int placeholder, ImageView imageView) {
        // Glide ties the load to the given context's lifecycle, so the request stops when that
        // page is destroyed.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder))
                .into(imageView);
    }
}
