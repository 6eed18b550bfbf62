/*
 * Shows the house screen as a plain navigation target. onCreate sets the shared home-target
 * layout, and initView sets a fixed title and the black back icon without reading any intent
 * extras.
 */
package com.dd2007.app.cloudakesu.MVP.activity.myhouse;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 我的房屋: a navigation target showing its title.
 */
public class MyHouseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("我的房屋");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
