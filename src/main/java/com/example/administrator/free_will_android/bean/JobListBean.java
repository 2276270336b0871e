/*
 * Holds one decoded page of job rows: status and message at the top, and a BodyContentBean
 * wrapping the row list. Each ListBean row is a short form of a job, with fewer fields than the
 * detail bean. The detail bean is filled through the row's Id. Fields are filled only by JSON
 * decoding, since there are no setters.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * IndexUI/Get_QueryJobs 的返回：一页职位(Id 为 jobInfoId,UserInfoId 为发布人)
 */
public class JobListBean {
    private int CodeStatus;
    private String Message;
    /**
     * Null when the response carries no BodyContent; check before calling getList.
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
        /**
         * Null when the key is missing and empty for a page with no rows, so callers must handle
         * both before indexing.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Id;
            private String UserInfoId;
            private String JobName;
            /**
             * 时薪范围,元/小时
             */
            private int SalaryMin;
            /**
             * With SalaryMin this forms the row's hourly range; both default to 0 when absent,
             * which gives a 0 to 0 range.
             */
            private int SalaryMax;
            private String JobModeText;
            private String WorkExperienceText;
            private String EducationText;
            private String City;

            public String getId() {
                return Id;
            }

            /**
             * This is the publisher's user id, distinct from Id; use it for user-level actions,
             * not to fetch the job.
             */
            public String getUserInfoId() {
                return UserInfoId;
            }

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

            public String getWorkExperienceText() {
                return WorkExperienceText;
            }

            public String getEducationText() {
                return EducationText;
            }

            public String getCity() {
                return City;
            }
        }
    }
}
