/*
 * One node of the area tree, read-only: areaName names the single level, while fullName joins the
 * path down to it.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One area of the province / city / district tree.
 */
public class AreaDataBean {
    private String areaId;
    private String areaName;
    /**
     * The names from the province down, e.g. "江苏省-苏州市-姑苏区".
     */
    private String fullName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFullName() {
        return fullName;
    }
}
