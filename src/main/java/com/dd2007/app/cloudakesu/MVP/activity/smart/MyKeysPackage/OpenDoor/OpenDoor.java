/*
 * Shows the door-opening screen on the shared misc page layout. initView sets only the fixed title
 * and the black back icon.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * The door-opening screen; its open-door tip closes it with the tip.
 */
public class OpenDoor extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_misc_page);
    }

    @Override
    protected void initView() {
        setTitle("开门");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
