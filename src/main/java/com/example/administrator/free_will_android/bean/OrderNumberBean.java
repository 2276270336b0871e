/*
 * Holds one response whose body is a single int, next to the shared CodeStatus, Message,
 * BodyLength, DurationLength and BodyType fields. The accessors are plain get and set.
 */
package com.example.administrator.free_will_android.bean;

public class OrderNumberBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A primitive int, so it defaults to 0 when never set. That cannot be told apart from a real
     * body of 0.
     */
    private int BodyContent;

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

    public int getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(int BodyContent) {
        this.BodyContent = BodyContent;
    }
}
