package com.dd2007.app.cloudakesu.MVP.activity.WebWYH5;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * A property page (extra: wy_url).
 */
public class WebWYActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_misc_page);
    }

    @Override
    protected void initView() {
        setTitle("物业服务");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
