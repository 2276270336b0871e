/*
 * Decoded detail of one employment order: its type, amounts, work time, payment time, contact
 * number and the employee's identity and position. The bean has no Message field, so any message
 * in the response is dropped during decoding. All values come only from JSON, since there are no
 * setters.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Resume/Get_GetMyResumeEmployeeOrderDetail 的返回:一张雇佣订单的详情。
 */
public class MyemployessOrderBean {
    private int CodeStatus;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        private String Id;
        /**
         * 1 按月、2 按次(截止时间)
         */
        private int OrderType;
        /**
         * OrderAmount, ManageFee, VipFee and TotalFee are kept as sent; nothing here recomputes
         * TotalFee from the other three.
         */
        private double OrderAmount;
        private double ManageFee;
        private double VipFee;
        private double TotalFee;
        private int WorkTime;
        /**
         * Kept as the raw string from the response; it is not parsed into a date here.
         */
        private String PayDateTime;
        private String ContactNumber;
        /**
         * The employee's user id, separate from the order Id, for user-level lookups.
         */
        private String Employee_UserInfoId;
        private String Employee_Name;
        /**
         * "0" 保密、"1" 男、"2" 女
         */
        private String Employee_Gender;
        private String Employee_Profile;
        private String Employee_JobPositionText;

        public String getId() {
            return Id;
        }

        /**
         * Under the rule on the field, 1 is monthly and 2 is per use; a missing OrderType decodes
         * as 0, which is neither.
         */
        public int getOrderType() {
            return OrderType;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public double getManageFee() {
            return ManageFee;
        }

        public double getVipFee() {
            return VipFee;
        }

        public double getTotalFee() {
            return TotalFee;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public String getPayDateTime() {
            return PayDateTime;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getEmployee_UserInfoId() {
            return Employee_UserInfoId;
        }

        public String getEmployee_Name() {
            return Employee_Name;
        }

        /**
         * A String code, so compare it with "1" or "2", not with ints.
         */
        public String getEmployee_Gender() {
            return Employee_Gender;
        }

        public String getEmployee_Profile() {
            return Employee_Profile;
        }

        public String getEmployee_JobPositionText() {
            return Employee_JobPositionText;
        }
    }
}
