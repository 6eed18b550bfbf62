/*
 * Carries one level of categories on top of BaseEntity, each with an id, a category_id and a name.
 * ShopsListBean pairs one of these entries with a page of its goods.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * Shop categories of one level (the serve tab's left list, or the rows of one category).
 */
public class ShopCategoryBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String category_id;
        private String category_name;

        public String getId() {
            return id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
