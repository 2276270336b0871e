// Stand-in for the NetEase IM SDK (com.netease.nimlib) StatusCode: the IM login status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED
}
