/*
 * Binds each payment record to one row, showing the plate number, the amount with a fixed unit
 * suffix, a transaction type label and the transaction time.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarPayHistory;

public class PaymentRecordAdapter extends BaseQuickAdapter<SmartCarPayHistory.DataBean, BaseViewHolder> {

    public PaymentRecordAdapter() {
        super(R.layout.listitem_car_paymentrecord, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartCarPayHistory.DataBean item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(final BaseViewHolder holder, final SmartCarPayHistory.DataBean record) {
        holder
                .setText(R.id.tv_smart_car_payHistory_carNum, record.getVehicleNo())
                .setText(R.id.tv_smart_car_payHistory_money, record.getDealMoney()+"元");

        TextView smartCarPayHistoryState = holder.getView(R.id.tv_smart_car_payHistory_state);
        // The label depends on dealSign: 0 and 1 each have their own label, 2 and 3 share one, and
        // every other value, for example 4 or -1, falls through to the last label.
        smartCarPayHistoryState.setText(
                record.getDealSign() == 0 ? "办理月卡" :
                        record.getDealSign() == 1 ? "续费月卡":
                                record.getDealSign() == 2 || record.getDealSign() == 3 ? "临时停车":
                                        "退卡");
        holder.setText(R.id.tv_smart_car_payHistory_time, record.getDealTime());
    }
}
