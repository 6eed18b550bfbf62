/*
 * Shows an order's delivery screen on the shared message/order page layout. The title is fixed
 * rather than taken from the caller's extras, and the black back icon is set.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.logisticsInfoNew;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * The delivery of an order ("orderNo").
 */
public class LogisticsInfoNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        setTitle("物流信息");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
