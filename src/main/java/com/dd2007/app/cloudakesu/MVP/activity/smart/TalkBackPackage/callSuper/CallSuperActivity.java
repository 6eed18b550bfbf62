/*
 * Shows the intercom call screen on the shared misc page layout. The title is fixed, whatever
 * extras the caller sends, and the black back icon is set.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.callSuper;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * An intercom call (extras: recordId, deviceName, rtcToken, ... as the call notice sends them).
 */
public class CallSuperActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_misc_page);
    }

    @Override
    protected void initView() {
        setTitle("来电");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
