/*
 * Envelope of the property contacts, with data carrying the two numbers.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The property's contacts: the property mobile and the house (steward) mobile.
 */
public class CallPropertyResultBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pMobile;
        private String hMobile;

        /**
         * The getters keep the lower-case letter after "get", as in getpMobile and gethMobile, so
         * callers must use exactly these names.
         */
        public String getpMobile() {
            return pMobile;
        }

        public String gethMobile() {
            return hMobile;
        }
    }
}
