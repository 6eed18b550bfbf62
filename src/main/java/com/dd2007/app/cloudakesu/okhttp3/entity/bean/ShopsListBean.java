/*
 * Built in code to pair a category entry with the page of goods loaded for it, so one row can show
 * both. Each part is set through its own setter and is null until then.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One row of the serve tab: a second-level category and its first items.
 */
public class ShopsListBean {
    private ShopCategoryBean.DataBean categoryBean;
    private ShopsBean shopsBean;

    public ShopCategoryBean.DataBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(ShopCategoryBean.DataBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public ShopsBean getShopsBean() {
        return shopsBean;
    }

    public void setShopsBean(ShopsBean shopsBean) {
        this.shopsBean = shopsBean;
    }
}
