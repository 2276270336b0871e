/*
 * Maps the reply listing the users the current user follows. The body wraps a list, and each entry
 * holds the followed user's id, nickname and avatar URL.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * 我关注的人(Get_GetUserInfoFollowList)
 */
public class FollowBean {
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

    public static class BodyContentBean {
        /**
         * This list is null when the reply has no list key, so callers should check it before
         * binding.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * This id refers to the followed user, not to the follow record.
             */
            private String FollowUserInfoId;
            private String NickName;
            private String ProfilePicture;

            public String getFollowUserInfoId() {
                return FollowUserInfoId;
            }

            public String getNickName() {
                return NickName;
            }

            public String getProfilePicture() {
                return ProfilePicture;
            }
        }
    }
}
