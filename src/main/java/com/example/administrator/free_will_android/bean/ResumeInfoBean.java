/*
 * Decoded full resume. Status and message sit at the top, and BodyContentBean holds the person's
 * profile, the expected job and salary, workload, flags, scores, counts and the attachment file,
 * plus three nested lists for skills, work history and education. The fields are filled only by
 * JSON decoding, with one exception: IsOpen alone can be changed afterwards through its setter.
 * Codes such as Gender, JobPosition and JobMode come as Strings, each paired where present with a
 * Text field for display.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * 简历详情(Get_GetResumeInfoById / Get_GetResumeInfoByUserInfoId),BodyContent 为一份简历
 */
public class ResumeInfoBean {
    private int CodeStatus;
    private String Message;
    /**
     * BodyLength, DurationLength and BodyType have no getters, so nothing outside this class reads
     * them.
     */
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null when the response has no BodyContent; check it before reading any resume field.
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
        private String Id;
        private String Name;
        private String Profile;
        /**
         * "0" 保密、"1" 男、"2" 女
         */
        private String Gender;
        private String City;
        private String SelfIntroduction;
        private String JobPosition;
        private String JobPositionText;
        /**
         * HourlySalary is one figure, while SalaryMin and SalaryMax form a range, for example 20
         * to 30; all three default to 0 and are independent here.
         */
        private int HourlySalary;
        private int SalaryMin;
        private int SalaryMax;
        private String JobMode;
        private String JobModeText;
        /**
         * Hours per month as an int, 0 when absent.
         */
        private int WorkTime;
        private String WorkingHours;
        private String WorkingHoursText;
        /**
         * An int count of years; 0 also results when the key is missing.
         */
        private int WorkingYears;
        /**
         * IsOpen, IsComplete and IsShare are int flags that default to 0 when absent.
         */
        private int IsOpen;
        private int IsComplete;
        private int IsShare;
        /**
         * 远程工作评估分数(整数字符串)
         */
        private String Score;
        /**
         * An int, unlike Score, which is a String, so the two scores need different handling.
         */
        private int CompositeScore;
        private int EmployedCount;
        private String TotalWorkTime_Text;
        private int UserInfoStatus;
        /**
         * The attachment's id, with its URL and name in the next two fields; all three are null
         * when no attachment is sent.
         */
        private String ResumeInfoAttachmentId;
        private String FileUrl;
        private String FileName;
        /**
         * WorksCount and CommentCount are plain counts and are 0 when absent.
         */
        private int WorksCount;
        private int CommentCount;
        /**
         * Skills, WorkExperiences and EducationalExperiences are null when their keys are missing
         * and empty when the resume has none, so check both before iterating.
         */
        private List<SkillsBean> Skills;
        private List<WorkExperiencesBean> WorkExperiences;
        private List<EducationalExperiencesBean> EducationalExperiences;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getProfile() {
            return Profile;
        }

        public String getGender() {
            return Gender;
        }

        public String getCity() {
            return City;
        }

        public String getSelfIntroduction() {
            return SelfIntroduction;
        }

        public String getJobPosition() {
            return JobPosition;
        }

        public String getJobPositionText() {
            return JobPositionText;
        }

        public int getHourlySalary() {
            return HourlySalary;
        }

        public int getSalaryMin() {
            return SalaryMin;
        }

        public int getSalaryMax() {
            return SalaryMax;
        }

        public String getJobMode() {
            return JobMode;
        }

        public String getJobModeText() {
            return JobModeText;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public String getWorkingHours() {
            return WorkingHours;
        }

        public String getWorkingHoursText() {
            return WorkingHoursText;
        }

        public int getWorkingYears() {
            return WorkingYears;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        /**
         * IsOpen is the only field in this bean with a setter, so it is the only value that
         * outside code can change after decoding.
         */
        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        public int getIsComplete() {
            return IsComplete;
        }

        public int getIsShare() {
            return IsShare;
        }

        /**
         * The integer comes as text, so parse it before comparing, for example
         * Integer.parseInt("12"), and guard against null when the key is missing.
         */
        public String getScore() {
            return Score;
        }

        public int getCompositeScore() {
            return CompositeScore;
        }

        public int getEmployedCount() {
            return EmployedCount;
        }

        public String getTotalWorkTime_Text() {
            return TotalWorkTime_Text;
        }

        public int getUserInfoStatus() {
            return UserInfoStatus;
        }

        public String getResumeInfoAttachmentId() {
            return ResumeInfoAttachmentId;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public String getFileName() {
            return FileName;
        }

        public int getWorksCount() {
            return WorksCount;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public List<SkillsBean> getSkills() {
            return Skills;
        }

        public List<WorkExperiencesBean> getWorkExperiences() {
            return WorkExperiences;
        }

        public List<EducationalExperiencesBean> getEducationalExperiences() {
            return EducationalExperiences;
        }

        /**
         * 技能标签,字段与 SkillsLabel 相同(期望职位页按 SkillsLabel 读回)
         */
        public static class SkillsBean {
            /**
             * Only SkillName has a getter; JobInfoId and SortNo are decoded but cannot be read
             * from outside.
             */
            private String JobInfoId;
            private String SkillName;
            private int SortNo;

            public String getSkillName() {
                return SkillName;
            }
        }

        /**
         * 一段工作经历
         */
        public static class WorkExperiencesBean {
            private String Id;
            private String CompanyName;
            private String JobName;
            /**
             * StartDate and EndDate stay raw strings; no date parsing or ordering happens here.
             */
            private String StartDate;
            private String EndDate;
            private String JobContent;

            public String getId() {
                return Id;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getJobName() {
                return JobName;
            }

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getJobContent() {
                return JobContent;
            }
        }

        /**
         * 一段教育经历
         */
        public static class EducationalExperiencesBean {
            private String Id;
            private String SchoolName;
            private String MajorName;
            /**
             * Education is a String code and EducationText its separate display string.
             */
            private String Education;
            private String EducationText;
            private String StartDate;
            private String EndDate;

            public String getId() {
                return Id;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getMajorName() {
                return MajorName;
            }

            public String getEducation() {
                return Education;
            }

            public String getEducationText() {
                return EducationText;
            }

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }
        }
    }
}
