/*
 * Reuses the listitem_smart_record row for super-screen and intercom open records, putting the
 * device name, open time and open type in its title, time and description fields.
 */
package com.dd2007.app.cloudakesu.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

/**
 * A super-screen or intercom open record: device, time, how it was opened.
 */
public class OpenSuperRecordAdapter extends BaseQuickAdapter<SuperOpenRecordResponse.DataBean, BaseViewHolder> {

    public OpenSuperRecordAdapter() {
        // Null data starts the adapter empty, and rows appear once the owner sets records.
        super(R.layout.listitem_smart_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperOpenRecordResponse.DataBean item) {
        // Values are displayed unchanged, so the open type text is whatever the record carries.
        helper.setText(R.id.tv_record_name, item.getDeviceName())
                .setText(R.id.tv_record_time, item.getOpenTime())
                .setText(R.id.tv_record_desc, item.getOpenType());
    }
}
