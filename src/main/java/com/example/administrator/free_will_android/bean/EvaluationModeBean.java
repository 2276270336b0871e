/*
 * Holds one response whose body pairs an overall CompositeScore with a list of ListBean entries.
 * Each entry ties a score and comment text to user, resume-order and resume ids. It also carries a
 * nickname, a profile picture string and a creation time kept both raw and as text. The outer
 * fields are the same status envelope the other response beans here carry. All classes are mutable
 * holders with plain accessors and no validation.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class EvaluationModeBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single object, not a list. It is null until set, so getBodyContent().getList() needs a
     * null check at each level.
     */
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int BodyLength) {
        this.BodyLength = BodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double DurationLength) {
        this.DurationLength = DurationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String BodyType) {
        this.BodyType = BodyType;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        /**
         * Stored as its own int. Nothing in this class computes it from the entries' Score values,
         * so the two can disagree.
         */
        private int CompositeScore;
        /**
         * The field is named List, the same as its type. Java tells them apart by context, so
         * declarations such as List<ListBean> still resolve to java.util.List.
         */
        private List<ListBean> List;

        public int getCompositeScore() {
            return CompositeScore;
        }

        public void setCompositeScore(int CompositeScore) {
            this.CompositeScore = CompositeScore;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Static, so it can be created without an outer BodyContentBean instance. It holds one
         * scored comment.
         */
        public static class ListBean {

            private String Id;
            private String UserInfoId;
            private String ResumeOrderId;
            private String ResumeInfoId;
            /**
             * A plain int with no range enforced here.
             */
            private int Score;
            private String CommentContent;
            /**
             * CreateDateTime and CreateDateTime_Text are separate strings; setting one leaves the
             * other unchanged.
             */
            private String CreateDateTime;
            private String CreateDateTime_Text;
            private String NickName;
            /**
             * Stored as a string; nothing here loads or checks it.
             */
            private String ProfilePicture;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(String UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getResumeOrderId() {
                return ResumeOrderId;
            }

            public void setResumeOrderId(String ResumeOrderId) {
                this.ResumeOrderId = ResumeOrderId;
            }

            public String getResumeInfoId() {
                return ResumeInfoId;
            }

            public void setResumeInfoId(String ResumeInfoId) {
                this.ResumeInfoId = ResumeInfoId;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getCommentContent() {
                return CommentContent;
            }

            public void setCommentContent(String CommentContent) {
                this.CommentContent = CommentContent;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public String getCreateDateTime_Text() {
                return CreateDateTime_Text;
            }

            public void setCreateDateTime_Text(String CreateDateTime_Text) {
                this.CreateDateTime_Text = CreateDateTime_Text;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getProfilePicture() {
                return ProfilePicture;
            }

            public void setProfilePicture(String ProfilePicture) {
                this.ProfilePicture = ProfilePicture;
            }
        }
    }
}
