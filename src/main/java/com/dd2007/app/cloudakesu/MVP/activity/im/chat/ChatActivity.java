/*
 * Chat screen that gives the base class its layout in onCreate and sets the fixed title 客服 and a
 * back icon in initView.
 */
package com.dd2007.app.cloudakesu.MVP.activity.im.chat;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A chat ("chatInfo", "shopId", "OrderInfo").
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        setTitle("客服");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
