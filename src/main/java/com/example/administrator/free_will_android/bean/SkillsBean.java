/*
 * Gson target for a skill list reply: the outer fields hold the status code and message, and
 * BodyContent holds one entry per skill name.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Enterprise/Get_GetPositionSkillData 的返回：某职位下可选的技能列表。
 */
public class SkillsBean {
    private int CodeStatus;
    private String Message;
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    /**
     * SkillName has a setter as well as a getter, so entries can also be built locally and not
     * only parsed.
     */
    public static class BodyContentBean {
        private String SkillName;

        public String getSkillName() {
            return SkillName;
        }

        public void setSkillName(String SkillName) {
            this.SkillName = SkillName;
        }
    }
}
