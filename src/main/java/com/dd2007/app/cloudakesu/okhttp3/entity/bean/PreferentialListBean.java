/*
 * Pairs a coupon id with its display name for a selectable list.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One coupon; an empty id stands for "no coupon".
 */
public class PreferentialListBean {
    /**
     * Test with isEmpty, not only for null, to spot the no-coupon entry.
     */
    private String id;
    private String preferentialName;

    public String getId() {
        return id;
    }

    public String getPreferentialName() {
        return preferentialName;
    }
}
