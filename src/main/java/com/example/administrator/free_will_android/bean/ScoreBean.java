/*
 * Decoded test score, with the score nested in BodyContentBean.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 远程工作评估成绩(Get_GetUserInfoTestScore),未评估过时 BodyContent 为空
 */
public class ScoreBean {
    private int CodeStatus;
    /**
     * Message has no getter here.
     */
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    /**
     * Null for a user who has never taken the test, so check it before calling getScore.
     */
    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        /**
         * 12 分及以上为通过
         */
        private int Score;

        public int getScore() {
            return Score;
        }
    }
}
