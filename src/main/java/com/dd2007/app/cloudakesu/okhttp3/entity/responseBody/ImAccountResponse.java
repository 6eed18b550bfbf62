package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * An IM account to chat with.
 */
public class ImAccountResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imAccount;

        public String getImAccount() {
            return imAccount;
        }
    }
}
