/*
 * Describes market goods for a list: title, large image, original and final price, and coupon
 * details.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.market;

/**
 * Market goods items.
 */
public class TbItemResponse {

    public static class DataBean {
        private String itemTitle;
        private String itemLargeImgUrl;
        private String itemPrice;
        private String itemFinalPrice;
        /**
         * Prices and coupon amount stay text; nothing here computes the final price from the
         * coupon.
         */
        private String couponMoney;
        /**
         * 1: the item has a coupon.
         */
        private int couponState;

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemLargeImgUrl() {
            return itemLargeImgUrl;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemFinalPrice() {
            return itemFinalPrice;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        /**
         * Stays 0 when missing, so only an explicit 1 marks a coupon.
         */
        public int getCouponState() {
            return couponState;
        }
    }
}
