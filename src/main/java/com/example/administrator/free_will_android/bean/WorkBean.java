/*
 * Gson target for the extra position parameters. All four lists share the BaseWork element type,
 * so any of them can be passed to Util.alertBottomWheelOption3, which shows each item's ParamName.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Enterprise/Get_GetPositionOtherParams 的返回：工作方式、工作时段、学历、经验四组参数。
 */
public class WorkBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    /**
     * A list is null if its key is missing. An empty list shows nothing in the wheel picker,
     * because showWheel returns early for zero items.
     */
    public static class BodyContentBean {
        private List<BaseWork> ModeData;
        private List<BaseWork> WorkingHoursData;
        private List<BaseWork> EducationData;
        private List<BaseWork> WorkExpData;

        public List<BaseWork> getModeData() {
            return ModeData;
        }

        public List<BaseWork> getWorkingHoursData() {
            return WorkingHoursData;
        }

        public List<BaseWork> getEducationData() {
            return EducationData;
        }

        public List<BaseWork> getWorkExpData() {
            return WorkExpData;
        }
    }
}
