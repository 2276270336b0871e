/*
 * Maps the home-configuration reply. The red-packet flag is sent as an int, not a boolean, so
 * callers compare it with 1.
 */
package com.example.administrator.free_will_android.bean;

/**
 * IndexUI/Get_IndexConfig 的返回：首页配置,IsShowRedPackgeAd 为1时显示红包入口
 */
public class ConfigBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        /**
         * Any value other than 1 leaves the red-packet entry hidden.
         */
        private int IsShowRedPackgeAd;

        public int getIsShowRedPackgeAd() {
            return IsShowRedPackgeAd;
        }
    }
}
