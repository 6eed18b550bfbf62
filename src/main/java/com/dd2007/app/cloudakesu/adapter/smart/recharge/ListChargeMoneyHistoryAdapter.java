/*
 * Shows card top-ups in the shared listitem_smart_record row: the amount with a 元 suffix as title,
 * the charge time, and the pay way as description.
 */
package com.dd2007.app.cloudakesu.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

/**
 * A top-up of a card: amount, time, how it was paid.
 */
public class ListChargeMoneyHistoryAdapter extends BaseQuickAdapter<ChargeMoneyHistoryResponse.DataBean, BaseViewHolder> {

    public ListChargeMoneyHistoryAdapter() {
        // Null data starts the adapter from an empty list.
        super(R.layout.listitem_smart_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeMoneyHistoryResponse.DataBean item) {
        // Uses concatenation only, so an amount of 50 reads 50元 and 50.5 reads 50.5元, with no
        // rounding.
        helper.setText(R.id.tv_record_name, item.getChargeMoney() + "元")
                .setText(R.id.tv_record_time, item.getChargeTime())
                .setText(R.id.tv_record_desc, item.getPayWay());
    }
}
