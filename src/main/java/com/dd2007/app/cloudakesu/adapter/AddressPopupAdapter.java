/*
 * Fills one item_popup_text row per saved address with its detailed address text; the list starts
 * empty and the owner supplies the data.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserAddressResponse;

/**
 * Saved delivery addresses, one line each.
 */
public class AddressPopupAdapter extends BaseQuickAdapter<UserAddressResponse.DataBean, BaseViewHolder> {

    public AddressPopupAdapter() {
        super(R.layout.item_popup_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressResponse.DataBean item) {
        // Only getDetialAddress is shown, so two addresses with the same detail text look alike in
        // the popup.
        helper.setText(R.id.tv_item_text, item.getDetialAddress());
    }
}
