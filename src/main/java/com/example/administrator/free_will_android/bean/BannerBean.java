/*
 * Maps the home-banner reply. Unlike most replies here, BodyContent is a list, one entry per
 * banner image, and each entry holds only the image URL.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * IndexUI/Get_GetBanners 的返回：首页轮播图
 */
public class BannerBean {
    private int CodeStatus;
    private String Message;
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    /**
     * The list can be null if the reply has no body, so callers should check before iterating.
     */
    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public static class BodyContentBean {
        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
