/*
 * Wraps the user's saved delivery addresses; each DataBean pairs an address id with its full text
 * in detialAddress.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

/**
 * The user's saved delivery addresses.
 */
public class UserAddressResponse {

    public static class DataBean {
        private String id;
        private String detialAddress;

        public String getId() {
            return id;
        }

        public String getDetialAddress() {
            return detialAddress;
        }
    }
}
