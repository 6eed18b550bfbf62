/*
 * Shows each property-fee coupon in an item_popup_action row, with its name as the text and its
 * amount on the action label; no click handling is wired here.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CouponWYResponse;

/**
 * Coupons for a property fee: name and amount.
 */
public class ListFeePayCouponAdapter extends BaseQuickAdapter<CouponWYResponse.DataBean, BaseViewHolder> {

    public ListFeePayCouponAdapter() {
        super(R.layout.item_popup_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponWYResponse.DataBean item) {
        // The amount gets a ¥ prefix by plain concatenation, so 20 shows as ¥20, with no rounding
        // or formatting.
        helper.setText(R.id.tv_item_text, item.getCouponName())
                .setText(R.id.tv_item_action, "¥" + item.getCouponMoney());
    }
}
