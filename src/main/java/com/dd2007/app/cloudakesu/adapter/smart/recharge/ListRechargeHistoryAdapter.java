/*
 * Shows card charging sessions in the shared listitem_smart_record row, with the charger name, the
 * start time, and a description that joins duration and cost.
 */
package com.dd2007.app.cloudakesu.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

/**
 * A charging session of a card: charger, start time, duration and cost.
 */
public class ListRechargeHistoryAdapter extends BaseQuickAdapter<RechargeHistoryResponse.DataBean, BaseViewHolder> {

    public ListRechargeHistoryAdapter() {
        // Null data starts the adapter from an empty list.
        super(R.layout.listitem_smart_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryResponse.DataBean item) {
        // Duration and cost are joined by one space, with 元 after the cost, so a duration text D
        // and money 3 give "D 3元".
        helper.setText(R.id.tv_record_name, item.getDeviceName())
                .setText(R.id.tv_record_time, item.getStartTime())
                .setText(R.id.tv_record_desc, item.getDuration() + " " + item.getMoney() + "元");
    }
}
