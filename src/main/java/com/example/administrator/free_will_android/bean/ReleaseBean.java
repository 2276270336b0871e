/*
 * Decoded list of service categories. Each category has an Id, a name, its pricing units and its
 * child categories, and each child has only an Id and a name, so the tree stops at two levels.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Service/Get_GetServiceType 的返回:服务分类,每类带计价单位和子类(Child)
 */
public class ReleaseBean {
    private int CodeStatus;
    private String Message;
    /**
     * A list directly, not wrapped in an object, so getBodyContent yields the categories
     * themselves.
     */
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        private String Id;
        private String TypeName;
        /**
         * The unit strings offered for this category; null if the key is missing.
         */
        private List<String> Units;
        /**
         * Null when the key is missing and empty when the category has no children.
         */
        private List<ChildBean> Child;

        public String getId() {
            return Id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public List<String> getUnits() {
            return Units;
        }

        public List<ChildBean> getChild() {
            return Child;
        }

        public static class ChildBean {
            private String Id;
            private String TypeName;

            public String getId() {
                return Id;
            }

            public String getTypeName() {
                return TypeName;
            }
        }
    }
}
