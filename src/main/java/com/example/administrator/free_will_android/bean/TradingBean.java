/*
 * Gson target for replies whose body is a single boolean, read together with the status code and
 * the server message.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 只回一个布尔结果的操作(删除订单、改订单状态等):BodyContent 为 true 表示已完成。
 */
public class TradingBean {
    private int CodeStatus;
    private String Message;
    /**
     * Gson leaves a primitive at its default, so a missing key reads as false.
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
