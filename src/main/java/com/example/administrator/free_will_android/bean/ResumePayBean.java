/*
 * Decoded payment-order response whose BodyContentBean holds the six strings used to start the
 * WeChat Pay request.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 微信支付下单的返回,BodyContent 为调起微信支付的参数
 */
public class ResumePayBean {
    private int CodeStatus;
    private String Message;
    /**
     * BodyLength, DurationLength and BodyType have no getters.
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
        /**
         * The names must match the response keys exactly, for example Appid and not AppId, or the
         * value stays null. TimeStamp is kept as a String, as sent.
         */
        private String Appid;
        private String PartnerId;
        private String PrepayId;
        private String NonceStr;
        private String TimeStamp;
        private String Sign;

        public String getAppid() {
            return Appid;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        /**
         * Returned unchanged; this bean computes or checks no signature.
         */
        public String getSign() {
            return Sign;
        }
    }
}
