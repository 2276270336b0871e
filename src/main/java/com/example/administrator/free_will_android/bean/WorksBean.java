/*
 * Gson target for one page of portfolio works; each entry gives an id, a file URL and a cover
 * flag.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * 作品集(Get_GetMyWorks),BodyContent.List 为一页作品
 */
public class WorksBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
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

    public static class BodyContentBean {
        /**
         * The field named List does not clash with the type: in the declaration, List still
         * resolves to java.util.List, because Java keeps type names and variable names in separate
         * namespaces.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Id;
            private String FileUrl;
            /**
             * 1 为封面
             */
            private int IsCover;

            public String getId() {
                return Id;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            /**
             * This returns the raw int, so callers test getIsCover() == 1 rather than reading a
             * boolean.
             */
            public int getIsCover() {
                return IsCover;
            }
        }
    }
}
