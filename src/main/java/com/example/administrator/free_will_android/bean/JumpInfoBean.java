/*
 * Decoded response that resolves a user to the Id of that user's resume.
 */
package com.example.administrator.free_will_android.bean;

/**
 * IM/Get_GetUserIdJumpInfo 的返回:该用户简历的 Id。
 */
public class JumpInfoBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the response has no BodyContent; check it before calling getId.
     */
    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        private String Id;

        public String getId() {
            return Id;
        }
    }
}
