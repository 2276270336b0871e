/*
 * Decoded response giving the location and name of a resume attachment file.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Resume/Get_GetResumeInfoAttachment 的返回：简历附件的地址与文件名。
 */
public class QrcodeResumeBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    /**
     * The outer getBodyContent returns null when the response has no body; check it before reading
     * FileUrl.
     */
    public static class BodyContentBean {
        /**
         * The URL string as sent; this bean does not check that it is well formed.
         */
        private String FileUrl;
        private String FileName;

        public String getFileUrl() {
            return FileUrl;
        }

        public String getFileName() {
            return FileName;
        }
    }
}
