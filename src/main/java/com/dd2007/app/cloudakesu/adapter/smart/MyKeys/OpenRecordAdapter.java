/*
 * Fills the shared listitem_smart_record row with a door-open record: the door name as title, the
 * open time, and the open type as description.
 */
package com.dd2007.app.cloudakesu.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;

/**
 * A door-open record: door, time, how it was opened.
 */
public class OpenRecordAdapter extends BaseQuickAdapter<DoorOpenRecordResponse.DataBean, BaseViewHolder> {

    public OpenRecordAdapter() {
        // Passing null starts the adapter from an empty list until the owner sets records.
        super(R.layout.listitem_smart_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorOpenRecordResponse.DataBean item) {
        // All three fields are shown as returned, with no formatting of the time or the type.
        helper.setText(R.id.tv_record_name, item.getDoorName())
                .setText(R.id.tv_record_time, item.getOpenTime())
                .setText(R.id.tv_record_desc, item.getOpenType());
    }
}
