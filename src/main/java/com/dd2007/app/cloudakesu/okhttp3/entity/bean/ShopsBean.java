/*
 * Carries one page of ShopItem entries on top of BaseEntity, plus pageCount, which tells a caller
 * when no further pages exist.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of goods items.
 */
public class ShopsBean extends BaseEntity {
    private List<ShopItem> data;
    private int pageCount;

    public List<ShopItem> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }
}
