/*
 * Opens the goods screen for one activity notice. It uses the shared message/order page layout,
 * takes its title from the launching intent's "title" extra and shows the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.message.activity_inform.activityInformGoods;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * The goods of one activity notice ("title", "id").
 */
public class ActivityInformGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the launcher put no "title" extra, and that null goes
        // straight to setTitle.
        setTitle(getIntent().getStringExtra("title"));
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
