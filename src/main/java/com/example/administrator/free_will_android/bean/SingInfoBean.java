/*
 * Holds the Gson-parsed reply for a service contract, and only the nested body type carries data.
 * Every field is read through a getter and none has a setter, so values arrive only by
 * deserialization.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 服务合同:一个服务订单(BodyContent)的双方(A 买方,B 服务方)和所买服务;页面只解析 BodyContentBean
 */
public class SingInfoBean {

    /**
     * Field names must match the JSON keys exactly, because Gson maps by field name. A renamed
     * field such as Party_A_NickName would stay null after parsing.
     */
    public static class BodyContentBean {
        private String Party_A_NickName;
        private String Party_B_NickName;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * Price is kept as the server's text, so callers must parse it before doing any
         * arithmetic.
         */
        private String Price;
        private String Unit;
        private String UnitDes;
        private String ParentServiceTypeName;

        public String getParty_A_NickName() {
            return Party_A_NickName;
        }

        public String getParty_B_NickName() {
            return Party_B_NickName;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public String getServiceContent() {
            return ServiceContent;
        }

        public String getPrice() {
            return Price;
        }

        public String getUnit() {
            return Unit;
        }

        public String getUnitDes() {
            return UnitDes;
        }

        public String getParentServiceTypeName() {
            return ParentServiceTypeName;
        }
    }
}
