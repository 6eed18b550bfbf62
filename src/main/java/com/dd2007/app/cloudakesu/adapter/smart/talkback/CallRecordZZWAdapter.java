/*
 * Shows intercom call records in the shared listitem_smart_record row, with the device name, call
 * time and call result in its title, time and description fields.
 */
package com.dd2007.app.cloudakesu.adapter.smart.talkback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

/**
 * An intercom call: device, time, result.
 */
public class CallRecordZZWAdapter extends BaseQuickAdapter<CallRecordsResponse.DataBean, BaseViewHolder> {

    public CallRecordZZWAdapter() {
        // Null data starts the adapter from an empty list.
        super(R.layout.listitem_smart_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordsResponse.DataBean item) {
        // The result text is shown as returned.
        helper.setText(R.id.tv_record_name, item.getDeviceName())
                .setText(R.id.tv_record_time, item.getCallTime())
                .setText(R.id.tv_record_desc, item.getCallResult());
    }
}
