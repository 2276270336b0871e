/*
 * Maps the current user's enterprise-verification reply. Only the status code, the message and the
 * body have getters. The body carries the enterprise id, the verification stage, membership and
 * the rejection reason.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 当前用户的企业认证信息(Get_GetEnterpriseInfoByUserInfoId)
 */
public class EnterAuthenBean {
    private int CodeStatus;
    private String Message;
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
         * The enterprise record's id, used to refer to this enterprise in later requests.
         */
        private String Id;
        /**
         * 0 未认证、1 审核中、2 认证通过、3 未通过、4 已解绑
         */
        private int VerifyStatus;
        /**
         * 1 为会员
         */
        private int VIPStatus;
        /**
         * 审核未通过的原因
         */
        private String Reason;

        public String getId() {
            return Id;
        }

        public int getVerifyStatus() {
            return VerifyStatus;
        }

        public int getVIPStatus() {
            return VIPStatus;
        }

        public String getReason() {
            return Reason;
        }
    }
}
