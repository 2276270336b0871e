/*
 * Decoded list of jobs that an enterprise has published, where each ListBean row carries a full
 * job: name, position, mode, experience, hours, education, requirements, description, salary range
 * and skills. Several list screens also use ListBean as the element type of their row list. Every
 * field is filled only from JSON, since no setters exist.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * 列表页声明 mlist 时所用的元素类型;行数据实际由各列表自己的 bean 填充。
 * 企业发布的职位列表(Enterprise/Get_GetEnterpriseJobInfos)也用它解析,一行即一个职位。
 */
public class PositionListBean {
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
         * Null when the key is missing and empty when the enterprise has no jobs.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Id;
            private String JobName;
            /**
             * JobPosition, JobMode, WorkExperience, WorkingHours and Education each pair with a
             * matching Text field. Both halves are Strings decoded separately, so one can be
             * present while the other is null.
             */
            private String JobPosition;
            private String JobPositionText;
            private String JobMode;
            private String JobModeText;
            private String WorkExperience;
            private String WorkExperienceText;
            private String WorkingHours;
            private String WorkingHoursText;
            private String Education;
            private String EducationText;
            private String Requirements;
            private String JobDescribe;
            /**
             * SalaryMin and SalaryMax bound the hourly range; for example, 15 and 25 give 15 to
             * 25, and both are 0 when absent.
             */
            private int SalaryMin;
            private int SalaryMax;
            /**
             * Null when the key is missing and empty when the job lists no skills.
             */
            private List<SkillsLabel> Skills;

            public String getId() {
                return Id;
            }

            public String getJobName() {
                return JobName;
            }

            public String getJobPosition() {
                return JobPosition;
            }

            public String getJobPositionText() {
                return JobPositionText;
            }

            public String getJobMode() {
                return JobMode;
            }

            public String getJobModeText() {
                return JobModeText;
            }

            public String getWorkExperience() {
                return WorkExperience;
            }

            public String getWorkExperienceText() {
                return WorkExperienceText;
            }

            public String getWorkingHours() {
                return WorkingHours;
            }

            public String getWorkingHoursText() {
                return WorkingHoursText;
            }

            public String getEducation() {
                return Education;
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

            public int getSalaryMin() {
                return SalaryMin;
            }

            public int getSalaryMax() {
                return SalaryMax;
            }

            public List<SkillsLabel> getSkills() {
                return Skills;
            }
        }
    }
}
