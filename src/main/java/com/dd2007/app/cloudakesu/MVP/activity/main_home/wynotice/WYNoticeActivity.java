/*
 * Navigation target that installs the shared home-target layout in onCreate and fills the title
 * bar with 公告通知 and a back icon in initView.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main_home.wynotice;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 公告通知: a navigation target showing its title.
 */
public class WYNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("公告通知");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
