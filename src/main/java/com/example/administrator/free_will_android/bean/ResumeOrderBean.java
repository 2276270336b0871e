/*
 * Decoded page of employment orders seen from the employer's side. Each ListBean row carries the
 * order's ids, employee details, type, status, comment flag, amounts, work time, time strings and
 * enterprise name. OrderStatus alone has a setter, so the status can change locally after
 * decoding, and the whole row is serialized again to pass to the evaluation page.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Resume/Get_GetMyResumeEmployerOrders 的返回:我(雇主)的雇佣订单,分页。
 */
public class ResumeOrderBean {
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
         * Null when the key is missing and empty when there are no orders.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        /**
         * 一行订单;整行会被 Gson 转成 JSON 交给评价页(EvaluationActivity)。
         */
        public static class ListBean {
            private String Id;
            /**
             * The id of the employee's resume, distinct from the order Id.
             */
            private String ResumeInfoId;
            private String Employee_Name;
            /**
             * "0" 保密、"1" 男、"2" 女
             */
            private String Employee_Gender;
            private String Employee_Profile;
            private String Employee_JobPositionText;
            private String ContactNumber;
            /**
             * 1 按月,其余按次
             */
            private int OrderType;
            /**
             * 0 未支付、1 执行中、2 完成、3 解雇(按次为失效)
             */
            private int OrderStatus;
            /**
             * An int flag that is 0 when absent.
             */
            private int IsComment;
            private double OrderAmount;
            private double TotalFee;
            private int WorkTime;
            /**
             * Time and TimeRange are kept as display strings as sent.
             */
            private String Time;
            private String TimeRange;
            private String EnterpriseName;

            public String getId() {
                return Id;
            }

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public String getEmployee_Name() {
                return Employee_Name;
            }

            public String getEmployee_Gender() {
                return Employee_Gender;
            }

            public String getEmployee_Profile() {
                return Employee_Profile;
            }

            public String getEmployee_JobPositionText() {
                return Employee_JobPositionText;
            }

            public String getContactNumber() {
                return ContactNumber;
            }

            /**
             * Any value but 1, including the 0 that a missing key gives, counts as per use under
             * the rule on the field.
             */
            public int getOrderType() {
                return OrderType;
            }

            /**
             * A status of 3 reads as fired for a monthly order and as expired for a per-use one,
             * so its label also depends on getOrderType.
             */
            public int getOrderStatus() {
                return OrderStatus;
            }

            /**
             * A changed status stays in this row object, and because the row is serialized for the
             * evaluation page, the new value travels with it.
             */
            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public int getIsComment() {
                return IsComment;
            }

            public double getOrderAmount() {
                return OrderAmount;
            }

            public double getTotalFee() {
                return TotalFee;
            }

            public int getWorkTime() {
                return WorkTime;
            }

            public String getTime() {
                return Time;
            }

            public String getTimeRange() {
                return TimeRange;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }
        }
    }
}
