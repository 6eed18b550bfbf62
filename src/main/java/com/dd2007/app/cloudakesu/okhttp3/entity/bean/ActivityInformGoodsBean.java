/*
 * Envelope for an activity's goods, with a DataBean that describes one item, all read-only and
 * filled by parsing.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The goods of one activity.
 */
public class ActivityInformGoodsBean extends BaseEntity {
    public static class DataBean {
        private String itemSpuName;
        /**
         * Both prices are kept as the text received, so comparing or summing them needs parsing to
         * numbers first.
         */
        private String marketPrice;
        private String price;
        private String imagePath;

        public String getItemSpuName() {
            return itemSpuName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
