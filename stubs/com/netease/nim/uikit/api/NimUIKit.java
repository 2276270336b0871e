// Stand-in for the NIM UIKit's NimUIKit: no IM server or chat screens here, so opening a one-to-one chat only
// logs the request.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

public final class NimUIKit {

    private NimUIKit() {
    }

    public static void startP2PSession(Context context, String account) {
        Log.i("NimUIKit", "startP2PSession: " + account);
    }
}
