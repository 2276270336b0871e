/*
 * Carries a single string between screens as an event payload.
 */
package com.example.administrator.free_will_android.bean;

/**
 * EventBus 消息：编辑页保存后发送 "reshEnterprise"，个人简历页收到后重新加载。
 */
public class MessageEvent {
    private String message;

    /**
     * The string is the whole payload; receivers tell events apart only by comparing it.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
