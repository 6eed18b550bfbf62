/*
 * Navigation target that shows the shared home-target layout in onCreate and sets the fixed title
 * 投票表决 and a back icon in initView.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main_home.vote;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 投票表决: a navigation target showing its title.
 */
public class VoteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    @Override
    protected void initView() {
        setTitle("投票表决");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
