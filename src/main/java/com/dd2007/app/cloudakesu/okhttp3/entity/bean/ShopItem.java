/*
 * Summarizes a goods item for list rows: id, SPU name, price as text and an activity code.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One goods item in a list.
 */
public class ShopItem {
    private String itemId;
    private String itemSpuName;
    private String price;
    /**
     * "4" is a group-booking item.
     */
    private String activityType;

    public String getItemId() {
        return itemId;
    }

    public String getItemSpuName() {
        return itemSpuName;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns a String, so test it with "4".equals(...), not ==.
     */
    public String getActivityType() {
        return activityType;
    }
}
