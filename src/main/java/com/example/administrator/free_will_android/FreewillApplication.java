/*
 * Sets up process-wide clients once when the app process starts: the shared OkHttp client used by
 * OkHttpUtils, the NIM client with an automatic login built from saved preferences, and an OSS
 * client whose keys and endpoint can be overridden through system properties. Other code reaches
 * this object through getInstance() and the OSS client through getOss(). Both return null until
 * onCreate has run. The static isAuth flag is shared state: the login screen sets it, and it is
 * read when the user logs out.
 */
package com.example.administrator.free_will_android;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FreewillApplication extends Application {
    /**
     * 微信授权已存在(微信登录时置为 true,退出登录时删除授权并复位)
     */
    public static boolean isAuth;
    /**
     * Assigned in onCreate, so getInstance() returns null to anything that runs before
     * Application.onCreate.
     */
    private static FreewillApplication instance;
    /**
     * Built once in onCreate. Only the presigned public URL behaviour differs from a plain
     * OSSClient.
     */
    private OSS oss;

    public static FreewillApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both timeouts are 10,000 ms (10 s). Requests sent through OkHttpUtils after this point
        // use this client.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
        // 云信:保存了账号和 token 时自动登录
        NIMClient.init(this, loginInfo(), null);
        // 阿里云 OSS(头像、作品上传);设置 freewill.oss.endpoint 可指向其他服务器
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("freewill.oss.key", "YOUR_OSS_ACCESS_KEY_ID"),
                System.getProperty("freewill.oss.secret", "YOUR_OSS_ACCESS_KEY_SECRET"));
        // Each System.getProperty call falls back to its second argument when the property is
        // unset.
        String endpoint = System.getProperty("freewill.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
        // 终端是 IP 地址(如本机的替代服务器)时,SDK 以此作为请求的 Host 头
        Uri endpointUri = Uri.parse(endpoint);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(endpointUri.getEncodedAuthority());
        // getPort() is -1 when the endpoint has no explicit port, as with the default https
        // endpoint. It is captured as a final local so the subclass below can read it.
        final int port = endpointUri.getPort();
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf) {
            // SDK 的公开地址只取终端的主机名:终端带端口时补回,图片才能从保存的地址取回
            @Override
            public String presignPublicObjectURL(String bucketName, String objectKey) {
                Uri url = Uri.parse(super.presignPublicObjectURL(bucketName, objectKey));
                if (port < 0) {
                    return url.toString();
                }
                return url.buildUpon().encodedAuthority(url.getHost() + ":" + port).build().toString();
            }
        };
    }

    /**
     * Returns null when either value is null or empty. NIMClient.init then gets no login, so a
     * saved account without a token never triggers an automatic login.
     */
    private LoginInfo loginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    public OSS getOss() {
        return oss;
    }
}
