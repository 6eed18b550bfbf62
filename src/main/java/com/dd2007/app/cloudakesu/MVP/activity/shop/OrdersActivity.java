/*
 * Hosts the user's full order list. onCreate sets a layout that has the fl_orders container and,
 * on a fresh start, puts an OrderListNewFragment there, created with an empty state filter.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.MVP.fragment.order_list_new.OrderListNewFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 我的订单: every order of the user ("" = all states).
 */
public class OrdersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_orders);
        // Runs only on the first creation. After a recreation the fragment manager restores the
        // fragment it already holds, and replacing it here would throw away that restored fragment
        // and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_orders, OrderListNewFragment.newInstance(""))
                    .commit();
        }
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
