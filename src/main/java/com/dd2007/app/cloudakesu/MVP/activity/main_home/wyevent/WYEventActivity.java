/*
 * Navigation target that gives the base class the shared home-target layout, then sets the fixed
 * title 小区活动 and a back icon in initView.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main_home.wyevent;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 小区活动: a navigation target showing its title.
 */
public class WYEventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("小区活动");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
