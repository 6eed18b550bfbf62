/*
 * Holds the DataBean shape for one offer bought with points, all read-only and filled by parsing.
 * Points and prices arrive as strings, so any arithmetic on them needs parsing first.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * What points can buy: vouchers (activityType 7) and goods (6).
 */
public class IntegralAueryItemsPreferentialBean {

    public static class DataBean {
        /**
         * Compare against 7 for vouchers and 6 for goods; any other value is neither, so a test
         * for one must not assume the other.
         */
        private int activityType;
        private String preferentialName;
        private String itemSpuName;
        private String exchangeIntegrals;
        private String activityPrices;
        private String imagePath;

        public int getActivityType() {
            return activityType;
        }

        public String getPreferentialName() {
            return preferentialName;
        }

        public String getItemSpuName() {
            return itemSpuName;
        }

        public String getExchangeIntegrals() {
            return exchangeIntegrals;
        }

        public String getActivityPrices() {
            return activityPrices;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
