/*
 * Returns the id assigned to a newly saved household member, on top of BaseEntity; read it with
 * getData().getId().
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The answer to saving a household member: the stored member.
 */
public class NewUserHomeBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
