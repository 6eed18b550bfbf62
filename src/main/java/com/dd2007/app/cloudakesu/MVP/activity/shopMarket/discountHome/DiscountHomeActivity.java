/*
 * Shows the must-buy screen as a bare navigation target on the shared home-target layout. initView
 * sets only the fixed title and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shopMarket.discountHome;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 必买: a navigation target showing its title.
 */
public class DiscountHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("必买");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
