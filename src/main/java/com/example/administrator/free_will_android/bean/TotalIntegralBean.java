/*
 * Holds one response whose body is a BodyContentBean with a user id, a CreditCount total, an
 * update time string and a list of IntegralBean.BodyContentBean detail records. The outer fields
 * are the same status envelope as the other response beans. Every field but the detail list has
 * both a getter and a setter.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class TotalIntegralBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int BodyLength) {
        this.BodyLength = BodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double DurationLength) {
        this.DurationLength = DurationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String BodyType) {
        this.BodyType = BodyType;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String UserInfoId;
        /**
         * Stored on its own. Nothing here sums the detail Count values into it, so the two can
         * differ.
         */
        private int CreditCount;
        private String UpdateTime;
        /**
         * 粮草明细,新的在前
         */
        private List<IntegralBean.BodyContentBean> List;

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public int getCreditCount() {
            return CreditCount;
        }

        public void setCreditCount(int CreditCount) {
            this.CreditCount = CreditCount;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * There is no setter for the list. The getter returns the field itself, not a copy, so it
         * is null unless the field was written directly, and any change made through it alters
         * this bean.
         */
        public List<IntegralBean.BodyContentBean> getList() {
            return List;
        }
    }
}
