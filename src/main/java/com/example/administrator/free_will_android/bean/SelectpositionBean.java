/*
 * Decoded three-level position tree. Each level has an Id and a PositionName, the first two levels
 * hold a SubLevelList of the next level, and the third level has no list, so the tree ends there.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Enterprise/Get_GetPositionData_ 的返回：三级职位分类,名为"全部"的项表示整级不限
 */
public class SelectpositionBean {
    private int CodeStatus;
    private String Message;
    /**
     * The top level comes as a list directly, not wrapped in an object.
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
        private String PositionName;
        /**
         * Null when the key is missing and empty when a node has no children.
         */
        private List<SubLevelListBeanX> SubLevelList;

        public String getId() {
            return Id;
        }

        public String getPositionName() {
            return PositionName;
        }

        public List<SubLevelListBeanX> getSubLevelList() {
            return SubLevelList;
        }

        /**
         * The second level; the third-level class nested inside it has the same name without the
         * trailing X.
         */
        public static class SubLevelListBeanX {
            private String Id;
            private String PositionName;
            private List<SubLevelListBean> SubLevelList;

            public String getId() {
                return Id;
            }

            public String getPositionName() {
                return PositionName;
            }

            public List<SubLevelListBean> getSubLevelList() {
                return SubLevelList;
            }

            /**
             * The leaf level, with only an Id and a name.
             */
            public static class SubLevelListBean {
                private String Id;
                private String PositionName;

                public String getId() {
                    return Id;
                }

                public String getPositionName() {
                    return PositionName;
                }
            }
        }
    }
}
