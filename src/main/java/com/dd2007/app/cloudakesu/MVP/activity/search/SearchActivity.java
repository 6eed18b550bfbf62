/*
 * Shows the search screen on the shop-page layout that goods details and the cart also use.
 * initView only sets the fixed title and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.search;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Goods and shop search.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shop_page);
    }

    @Override
    protected void initView() {
        setTitle("搜索");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
