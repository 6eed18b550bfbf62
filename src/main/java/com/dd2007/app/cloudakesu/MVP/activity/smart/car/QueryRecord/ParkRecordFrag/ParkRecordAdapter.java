/*
 * Binds each parking history record to one list row, filling plate number, entry time, parking
 * duration and exit time; convert passes every item to bindRecord.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarParkHistory;

public class ParkRecordAdapter extends BaseQuickAdapter<SmartCarParkHistory.DataBean, BaseViewHolder> {
    public ParkRecordAdapter() {
        super(R.layout.listitem_car_parkrecord, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartCarParkHistory.DataBean item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(final BaseViewHolder holder, final SmartCarParkHistory.DataBean record) {
        // When the parking duration is null or empty, a fixed message is shown in its place, so
        // that field is never blank; the exit time is shown as given.
        holder
                .setText(R.id.tv_smart_car_parkHistory_carNum, record.getVehicleNo())
                .setText(R.id.tv_smart_car_parkHistory_inTime, record.getInTime())
                .setText(R.id.tv_smart_car_parkHistory_totalTime,
                        TextUtils.isEmpty(record.getParkingTime()) ? "您未出场" : record.getParkingTime())
                .setText(R.id.tv_smart_car_parkHisotry_outTime, record.getOutTime());
    }
}
