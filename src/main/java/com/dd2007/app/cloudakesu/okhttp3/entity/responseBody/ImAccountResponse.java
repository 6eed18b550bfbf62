/*
 * Returns one IM account on top of BaseEntity: the account name, its signature for signing in and
 * a login state code. The user's own account and a shop's service account have the same shape, so
 * only the request made tells which one it is.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * An IM account: the user's own (for the IM login) or a shop's customer service (for a chat).
 */
public class ImAccountResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imAccount;
        private String imsign;
        private int loginState;

        public String getImAccount() {
            return imAccount;
        }

        public String getImsign() {
            return imsign;
        }

        public int getLoginState() {
            return loginState;
        }
    }
}
