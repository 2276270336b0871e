/*
 * Holds one response whose body is a single BodyContentBean record. The record has a user id, two
 * int codes (DetailType and CreditType), a Count, a DetailText and a creation time string.
 * TotalIntegralBean reuses this nested record as the element type of its detail list, so both
 * share one shape. The outer fields are the shared status envelope, and every accessor is a plain
 * get or set.
 */
package com.example.administrator.free_will_android.bean;

public class IntegralBean {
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

    /**
     * Static, so TotalIntegralBean can build lists of it without an IntegralBean instance.
     */
    public static class BodyContentBean {

        private String UserInfoId;
        /**
         * DetailType and CreditType are raw ints. No constants or checks here say which values are
         * allowed.
         */
        private int DetailType;
        private int CreditType;
        /**
         * May be any int, including 0 or a negative value; nothing here limits it.
         */
        private int Count;
        private String DetailText;
        /**
         * Kept as a string; this class does not parse it.
         */
        private String CreateDateTime;

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public int getDetailType() {
            return DetailType;
        }

        public void setDetailType(int DetailType) {
            this.DetailType = DetailType;
        }

        public int getCreditType() {
            return CreditType;
        }

        public void setCreditType(int CreditType) {
            this.CreditType = CreditType;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getDetailText() {
            return DetailText;
        }

        public void setDetailText(String DetailText) {
            this.DetailText = DetailText;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }
}
