/*
 * Plain holder for one cart or order line, built through setters; the item id and the quantity are
 * both strings, so a count of 2 is stored as "2".
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One cart or order line: the SKU (its skuInfo) and how many.
 */
public class AddOrderItemsBean {
    private String itemId;
    private String itemNum;
    private String distributionType;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }
}
