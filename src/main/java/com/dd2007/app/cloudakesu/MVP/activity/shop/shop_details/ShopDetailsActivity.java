/*
 * Shows a goods item's page on the shared shop-page layout. It has a fixed title and the black
 * back icon, and it does not consult the caller's extras.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A goods item's page (extras: itemId, isServer).
 */
public class ShopDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shop_page);
    }

    @Override
    protected void initView() {
        setTitle("商品详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
