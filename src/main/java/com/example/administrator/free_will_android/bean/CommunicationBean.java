/*
 * Holds one response: the CodeStatus, Message, BodyLength, DurationLength and BodyType fields
 * shared by the response beans in this package, plus a list of BodyContentBean records. Each
 * record carries string ids, tip text and a creation time, both raw and as text. All members are
 * plain getters and setters with no checks, so every field is null or 0 until set.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class CommunicationBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Unlike most of these beans, the body is a list. It stays null until setBodyContent is
     * called, so callers should test it before iterating.
     */
    private List<BodyContentBean> BodyContent;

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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String Id;
        private String PositionId;
        private String TipsText;
        /**
         * Both times are kept as separate strings. Nothing here parses either one or keeps them in
         * step.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;

        public String getId() {
            return Id;
        }

        /**
         * The parameter is spelled ID but writes the Id field.
         */
        public void setId(String ID) {
            this.Id = ID;
        }

        public String getPositionId() {
            return PositionId;
        }

        public void setPositionId(String PositionId) {
            this.PositionId = PositionId;
        }

        public String getTipsText() {
            return TipsText;
        }

        public void setTipsText(String TipsText) {
            this.TipsText = TipsText;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getCreateDateTimeText() {
            return CreateDateTimeText;
        }

        public void setCreateDateTimeText(String CreateDateTimeText) {
            this.CreateDateTimeText = CreateDateTimeText;
        }
    }
}
