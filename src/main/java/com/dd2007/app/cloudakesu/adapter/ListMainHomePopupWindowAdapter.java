/*
 * Fills one item_popup_house row per house with its house name; the owner handles selection.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;

/**
 * The houses to pick from in the house popup.
 */
public class ListMainHomePopupWindowAdapter extends BaseQuickAdapter<UserHomeBean.DataBean, BaseViewHolder> {

    public ListMainHomePopupWindowAdapter() {
        super(R.layout.item_popup_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeBean.DataBean item) {
        // Only the name is bound; the owner reads any other house fields from the data list by
        // position.
        helper.setText(R.id.tv_house_name, item.getHouseName());
    }
}
