/*
 * Maps the real-name verification reply. The body carries the submitted name, the ID number, the
 * verification stage and the rejection reason. It is null when nothing has been submitted, so
 * callers check getBodyContent before reading the status.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 实名认证信息(Get_GetUserInfoVerified),未提交过时 BodyContent 为空
 */
public class GetAuthenBean {
    private int CodeStatus;
    private String Message;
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
         * The name as submitted for verification.
         */
        private String RealName;
        private String IdCardNumber;
        /**
         * 0 未认证、1 认证中、2 认证成功、3 未通过
         */
        private int VerifyStatus;
        /**
         * The reason the server gives when verification was not approved.
         */
        private String Reason;

        public String getRealName() {
            return RealName;
        }

        public String getIdCardNumber() {
            return IdCardNumber;
        }

        public int getVerifyStatus() {
            return VerifyStatus;
        }

        public String getReason() {
            return Reason;
        }
    }
}
