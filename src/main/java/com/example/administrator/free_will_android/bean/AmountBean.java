/*
 * Maps the account-info reply: a status code, a message and a body holding the balance and a list
 * of account records. All fields are private with getters only, so their names must match the
 * reply's keys for a reflection-based JSON mapper to fill them.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * 账户信息(Get_GetUserInfoAccount):余额和账户明细
 */
public class AmountBean {
    /**
     * The status code of the reply; callers check it before reading the body.
     */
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
         * The balance is a double, so amounts keep their fractional part as sent.
         */
        private double Balance;
        /**
         * A field named List does not clash with the List type, because Java keeps type names and
         * variable names in separate namespaces.
         */
        private List<ListBean> List;

        public double getBalance() {
            return Balance;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * The amount of one record; its kind is given by RecordType, and RecordText is the
             * display text sent with it.
             */
            private double Amount;
            /**
             * 1 收入、2 提现、3 充值
             */
            private int RecordType;
            private String RecordText;
            private String CreateDateTime;

            public double getAmount() {
                return Amount;
            }

            public int getRecordType() {
                return RecordType;
            }

            public String getRecordText() {
                return RecordText;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }
        }
    }
}
