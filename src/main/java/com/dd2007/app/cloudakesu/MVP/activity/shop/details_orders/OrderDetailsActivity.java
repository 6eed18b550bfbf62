/*
 * Shows one order's details screen on the shared message/order page layout. It has a fixed title
 * and the black back icon, set in initView after onCreate has chosen the layout.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.details_orders;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * One order ("orderInfoBean").
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
