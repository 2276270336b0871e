/*
 * Holds the decoded response for one job's detail: a top-level status code and message, plus the
 * job's own fields in the nested BodyContentBean. No setters exist, so every field gets its value
 * only from reflective JSON decoding. The field names, case included, are the JSON keys. A key
 * that is missing leaves a String null and an int 0.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Enterprise/Get_GetJobDetail 的返回：一个职位的详情
 */
public class JobInfoBean {
    /**
     * Only returned here; this class does not interpret CodeStatus, so callers compare it
     * themselves.
     */
    private int CodeStatus;
    private String Message;
    /**
     * Null when the response has no BodyContent, so check it before reading any job field.
     */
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
        private String JobName;
        /**
         * 时薪范围,元/小时
         */
        private int SalaryMin;
        /**
         * Upper end of the range that starts at SalaryMin; for example, 20 and 35 make a range of
         * 20 to 35 yuan per hour.
         */
        private int SalaryMax;
        private String JobModeText;
        private String WorkingHoursText;
        private String WorkExperienceText;
        private String EducationText;
        private String Requirements;
        private String JobDescribe;
        private String City;
        private String Address;
        private String EnterpriseName;
        /**
         * 当前用户是否已关注发布人,1 为已关注
         */
        private int IsFollow;

        public String getJobName() {
            return JobName;
        }

        public int getSalaryMin() {
            return SalaryMin;
        }

        public int getSalaryMax() {
            return SalaryMax;
        }

        public String getJobModeText() {
            return JobModeText;
        }

        public String getWorkingHoursText() {
            return WorkingHoursText;
        }

        public String getWorkExperienceText() {
            return WorkExperienceText;
        }

        public String getEducationText() {
            return EducationText;
        }

        public String getRequirements() {
            return Requirements;
        }

        public String getJobDescribe() {
            return JobDescribe;
        }

        public String getCity() {
            return City;
        }

        public String getAddress() {
            return Address;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        /**
         * A missing IsFollow decodes as 0, which under the rule on the field reads as not
         * followed.
         */
        public int getIsFollow() {
            return IsFollow;
        }
    }
}
