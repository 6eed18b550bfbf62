package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One shop item of a list.
 */
public class ShopItem {
    private String itemId;
    private String itemName;
    private String itemPrice;
    private String imagePath;
    private String activityType;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getActivityType() {
        return activityType;
    }
}
