/*
 * Gives the base class its layout in onCreate, then initView fills the title bar with a fixed
 * title and a back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.ImageShow;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Shows one image (extra: imageUrl).
 */
public class ImageShowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_misc_page);
    }

    @Override
    protected void initView() {
        setTitle("查看图片");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
