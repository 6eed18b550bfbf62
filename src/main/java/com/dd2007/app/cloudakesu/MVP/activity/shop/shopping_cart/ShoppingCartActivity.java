/*
 * Shows the shopping cart screen on the shared shop-page layout. initView sets only the fixed
 * title and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.shopping_cart;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * The shopping cart.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shop_page);
    }

    @Override
    protected void initView() {
        setTitle("购物车");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
