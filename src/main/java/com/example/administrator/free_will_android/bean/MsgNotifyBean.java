/*
 * Holds one response whose body is just a boolean flag. It sits alongside the same CodeStatus,
 * Message, BodyLength, DurationLength and BodyType fields as the other response beans here.
 */
package com.example.administrator.free_will_android.bean;

public class MsgNotifyBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A primitive, so an unset body reads as false rather than null. Callers cannot tell "not set"
     * from false.
     */
    private boolean BodyContent;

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

    /**
     * Uses the is prefix because the field is boolean.
     */
    public boolean isBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(boolean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
