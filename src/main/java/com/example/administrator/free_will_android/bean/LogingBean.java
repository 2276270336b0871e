/*
 * Decoded login response whose BodyContentBean holds the signed-in user's id, nickname, avatar,
 * gender, phone number and token. Only status, message and BodyContent have getters.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 登录接口返回,BodyContent 为当前用户信息(本地以 json 保存)
 */
public class LogingBean {
    private int CodeStatus;
    private String Message;
    /**
     * BodyLength, DurationLength and BodyType are decoded but have no getters, so nothing outside
     * this class can read them.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        private String Id;
        private String NickName;
        private String ProfilePicture;
        /**
         * 0 保密、1 男、2 女,未设置时为空
         */
        private String Gender;
        private String MobileNumber;
        /**
         * The token is kept exactly as sent; this bean stores no expiry or refresh state.
         */
        private String Token;

        public String getId() {
            return Id;
        }

        public String getNickName() {
            return NickName;
        }

        public String getProfilePicture() {
            return ProfilePicture;
        }

        /**
         * Gender is a String code, so compare with "1" rather than the int 1, and allow for null
         * or empty when it is unset.
         */
        public String getGender() {
            return Gender;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public String getToken() {
            return Token;
        }
    }
}
