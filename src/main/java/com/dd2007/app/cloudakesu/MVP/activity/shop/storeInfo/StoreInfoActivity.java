package com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A shop's page (extra: shopId).
 */
public class StoreInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_misc_page);
    }

    @Override
    protected void initView() {
        setTitle("店铺详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
