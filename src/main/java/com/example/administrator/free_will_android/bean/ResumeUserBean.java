/*
 * Decoded result of a save call, whose answer is a boolean BodyContent.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 简历保存类接口的返回,BodyContent 为 true 表示已生效
 */
public class ResumeUserBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A missing or null value stays false, which reads the same as a save that did not take
     * effect.
     */
    private boolean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isBodyContent() {
        return BodyContent;
    }
}
