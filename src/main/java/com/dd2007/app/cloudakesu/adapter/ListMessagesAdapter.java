/*
 * Fills one listitem_message row per message with its title, content and creation time, and
 * toggles the row's unread marker from the message's read state.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserMessagesResponse;

/**
 * 消息列表适配器: title, content and time of a message, and a dot while it is unread.
 */
public class ListMessagesAdapter extends BaseQuickAdapter<UserMessagesResponse.DataBean, BaseViewHolder> {

    public ListMessagesAdapter(Activity activity) {
        super(R.layout.listitem_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessagesResponse.DataBean item) {
        // setGone keeps v_unread visible only when readState is 0 and removes it from layout
        // otherwise, so a message with readState 1 shows no dot and leaves no space for one.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime())
                .setGone(R.id.v_unread, item.getReadState() == 0);
    }
}
