/*
 * Shows the home-service screen as a bare navigation target on the shared home-target layout.
 * initView only sets the fixed title and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.housekeeping;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 到家: a navigation target showing its title.
 */
public class HousekeepingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("到家");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
