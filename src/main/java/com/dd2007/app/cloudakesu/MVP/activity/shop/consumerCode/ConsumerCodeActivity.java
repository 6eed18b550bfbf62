/*
 * Shows an order's consumer code screen on the shared message/order page layout. The title is
 * fixed rather than taken from extras, and only the back icon is set up beyond that.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.consumerCode;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * The consumer code of an order ("consumerCode", "orderNo").
 */
public class ConsumerCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        setTitle("消费码");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
