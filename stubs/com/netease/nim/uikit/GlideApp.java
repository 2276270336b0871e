// Stand-in for the NIM UIKit's Glide-generated GlideApp: hands on to the real Glide (4.9.0); the returned
// RequestManager is what the callers chain load(..).apply/placeholder(..).into(..) on.
package com.netease.nim.uikit;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }
}
