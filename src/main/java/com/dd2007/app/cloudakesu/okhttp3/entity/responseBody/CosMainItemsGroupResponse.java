/*
 * Holds goods groups on top of BaseEntity, each with an id and a display name. DataBean also has
 * setters, so entries can be built or edited in code alongside the fetched ones.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * The goods groups of a shop (or of the home page).
 */
public class CosMainItemsGroupResponse extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
