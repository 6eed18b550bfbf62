/*
 * Holds the DataBean shape for one open group of a group-buy item, read-only; a surplusNum of 0
 * means nobody is still missing.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * Open groups of a group-buy item.
 */
public class InGroupBean {

    public static class DataBean {
        private String id;
        private String userName;
        /**
         * People still missing.
         */
        private int surplusNum;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public int getSurplusNum() {
            return surplusNum;
        }
    }
}
