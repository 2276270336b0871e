/*
 * Decoded response with only a status code and a message.
 */
package com.example.administrator.free_will_android.bean;

/**
 * QRCode/Post_UpdateQRCode 的返回：只读状态码与消息。
 */
public class QrcodeBean {
    private int CodeStatus;
    private String Message;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public String getMessage() {
        return Message;
    }
}
