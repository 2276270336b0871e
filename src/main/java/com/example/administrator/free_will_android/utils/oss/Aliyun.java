package com.example.administrator.free_will_android.utils.oss;

/**
 * 阿里云 OSS 上传目录(对象 key 的前缀)
 */
public class Aliyun {

    /**
     * @param type 2 头像,其他为普通文件
     */
    public static String getAliyunAndroidDir(int type) {
        if (type == 2) {
            return "android/head/";
        }
        return "android/file/";
    }
}
