/*
 * One shop's part of an order, read-only. It and ItemsBean are both Serializable, so the whole
 * tree, items included, can travel in an Intent or Bundle extra.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The part of an order that one shop serves.
 */
public class CosOrderInfoBean implements Serializable {
    private String orderNo;
    private String shopId;
    private String shopName;
    private String consumerCode;
    /**
     * Null when the answer has no items key, so check it before iterating.
     */
    private List<ItemsBean> items;

    public String getOrderNo() {
        return orderNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getConsumerCode() {
        return consumerCode;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        private String itemInfo;
        private String itemPath;

        public String getItemInfo() {
            return itemInfo;
        }

        public String getItemPath() {
            return itemPath;
        }
    }
}
