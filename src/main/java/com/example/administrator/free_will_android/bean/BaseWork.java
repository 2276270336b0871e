/*
 * Holds one selectable parameter: an id sent back to the server and a name shown to the user.
 * EnterpriseParamsBean uses it for both its option lists.
 */
package com.example.administrator.free_will_android.bean;

/**
 * 职位参数项（工作方式、工作时段）：Id 与显示名称。
 */
public class BaseWork {
    private String Id;
    private String ParamName;

    public String getId() {
        return Id;
    }

    public String getParamName() {
        return ParamName;
    }
}
