/*
 * Returns one page of orders on top of BaseEntity. Each DataBean is one payment with its state
 * code, pay total, creation time and the shop orders it covers as CosOrderInfoBean entries.
 * DataBean is Serializable, so a whole order can be stored or passed as one value.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CosOrderInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders: pageNum is the page sent (0 when there are none), pageCount the
 * number of pages.
 */
public class CosOrderListResponse extends BaseEntity {
    private int pageNum;
    /**
     * More pages remain while pageNum is below pageCount; e.g. pageNum 2 with pageCount 3 leaves
     * one page, and pageNum 0 means there are no orders.
     */
    private int pageCount;
    private List<DataBean> data;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order (a payment) over the shop orders it holds.
     */
    public static class DataBean implements Serializable {
        private String mainId;
        /**
         * 0 待付款, 1 待发货, 2 待收货, 3 待消费, 4 已完成, 5 已取消.
         */
        private int orderState;
        private String assembleId;
        private String recordPayPrice;
        private String createTime;
        private List<CosOrderInfoBean> shopList;

        public String getMainId() {
            return mainId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getAssembleId() {
            return assembleId;
        }

        public String getRecordPayPrice() {
            return recordPayPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }
    }
}
