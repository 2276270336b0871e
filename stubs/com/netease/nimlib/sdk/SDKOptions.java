// Stand-in for the NetEase IM SDK (com.netease.nimlib) SDKOptions: the SDK settings (none are read here).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
