/*
 * Fills one listitem_activity_inform row per notice in convert, setting its name and creation time
 * and toggling the unread marker from the notice's read state; the list starts empty and the owner
 * supplies data.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformBean;

/**
 * 活动通知列表适配器: name and time of a notice, and a dot while it is unread.
 */
public class ActivityInformAdapter extends BaseQuickAdapter<ActivityInformBean.DataBean, BaseViewHolder> {

    public ActivityInformAdapter() {
        super(R.layout.listitem_activity_inform);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformBean.DataBean item) {
        // setGone shows v_unread when its flag is true and removes it otherwise, so readState 0
        // shows the dot and readState 1 hides it.
        helper.setText(R.id.tv_name, item.getActivityName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setGone(R.id.v_unread, item.getReadState() == 0);
    }
}
