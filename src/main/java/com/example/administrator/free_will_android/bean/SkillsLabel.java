/*
 * Skill tag sent with a resume save: callers fill it through the setters, and Gson writes the
 * three fields under these exact names.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 简历上保存的一个技能标签（Post_SaveResumeInfoMain 的 Skills 元素）。
 */
public class SkillsLabel {
    /**
     * Only SkillName has a getter; JobInfoId and SortNo are write-only here and reach the server
     * through serialization.
     */
    private String JobInfoId;
    private String SkillName;
    private int SortNo;

    public void setJobInfoId(String JobInfoId) {
        this.JobInfoId = JobInfoId;
    }

    public String getSkillName() {
        return SkillName;
    }

    public void setSkillName(String SkillName) {
        this.SkillName = SkillName;
    }

    public void setSortNo(int SortNo) {
        this.SortNo = SortNo;
    }
}
