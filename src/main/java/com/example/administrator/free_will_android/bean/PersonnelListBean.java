/*
 * Decoded page of resume rows. Each ListBean is a short resume: name, avatar, position, job mode,
 * hourly salary, years of work and monthly hours. The bean has no getter for Message, so only the
 * status and the rows can be read.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * IndexUI/Get_QueryResumes 的返回：一页简历(Id 为简历 id,UserInfoId 为简历主人)
 */
public class PersonnelListBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        /**
         * Null when the key is missing and empty when no resume matches, so check both.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Id;
            private String UserInfoId;
            private String Name;
            private String Profile;
            private String JobPositionText;
            private String JobModeText;
            /**
             * A single hourly figure, unlike the min and max range on job rows.
             */
            private int HourlySalary;
            /**
             * 0 为应届生
             */
            private int WorkingYears;
            /**
             * 每月可工作小时数
             */
            private int WorkTime;

            public String getId() {
                return Id;
            }

            public String getUserInfoId() {
                return UserInfoId;
            }

            public String getName() {
                return Name;
            }

            public String getProfile() {
                return Profile;
            }

            public String getJobPositionText() {
                return JobPositionText;
            }

            public String getJobModeText() {
                return JobModeText;
            }

            public int getHourlySalary() {
                return HourlySalary;
            }

            /**
             * A 0 here has to be shown as the fresh-graduate case rather than as zero years.
             */
            public int getWorkingYears() {
                return WorkingYears;
            }

            /**
             * Hours per month as an int, 0 when the key is missing.
             */
            public int getWorkTime() {
                return WorkTime;
            }
        }
    }
}
