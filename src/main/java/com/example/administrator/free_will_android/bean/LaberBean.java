/*
 * Decoded response of a yes-or-no check, with the answer as a boolean BodyContent.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 标签是否存在(Get_CheckUserLabelIsExists),BodyContent 为 true 表示已有标签
 */
public class LaberBean {
    private int CodeStatus;
    private String Message;
    /**
     * A missing or null BodyContent stays false, which reads the same as no label.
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
