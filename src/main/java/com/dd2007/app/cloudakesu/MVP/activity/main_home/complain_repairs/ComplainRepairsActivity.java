/*
 * Target screen that shows the shared home-target layout and picks its title from the ROOMID
 * extra.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main_home.complain_repairs;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * 投诉举报 / 报事报修: a navigation target showing its title.
 */
public class ComplainRepairsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_target);
    }

    /**
     * Any ROOMID other than 10002, including a missing extra read as 0, gives the repairs title
     * 报事报修.
     */
    @Override
    protected void initView() {
        // 10002: complaints, 10003: repairs.
        setTitle(getIntent().getIntExtra("ROOMID", 0) == 10002 ? "投诉举报" : "报事报修");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
