/*
 * Shows a group-booking item's page on the shared shop-page layout. It has a fixed title and the
 * black back icon, and it does not read the itemId extra.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A group-booking item's page (extra: itemId).
 */
public class GroupBookingDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shop_page);
    }

    @Override
    protected void initView() {
        setTitle("拼团详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
