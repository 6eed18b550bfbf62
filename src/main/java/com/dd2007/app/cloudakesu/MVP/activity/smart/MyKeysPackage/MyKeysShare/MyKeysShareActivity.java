/*
 * Shows the visitor-invitation screen as a bare navigation target on the shared home-target
 * layout. initView sets only the fixed title and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 访客邀约: a navigation target showing its title.
 */
public class MyKeysShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("访客邀约");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
