/*
 * Maps the reply that lists the enterprise-verification options. Industries and company sizes are
 * two lists of BaseWork, each entry holding an id and a display name.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Enterprise/Get_GetEnterpriseParams 的返回：企业认证可选的所属行业与企业规模。
 */
public class EnterpriseParamsBean {
    private int CodeStatus;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        /**
         * These are the industry choices; a picker shows ParamName and submits Id.
         */
        private List<BaseWork> IndustryData;
        /**
         * These are the company-size choices, with the same id and name shape as the industries.
         */
        private List<BaseWork> ScaleData;

        public List<BaseWork> getIndustryData() {
            return IndustryData;
        }

        public List<BaseWork> getScaleData() {
            return ScaleData;
        }
    }
}
