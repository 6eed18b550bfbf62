/*
 * Supplies its layout to the base class in onCreate and fills the title bar in initView; no intent
 * extras are read anywhere in this code.
 */
package com.dd2007.app.cloudakesu.MVP.activity.AppPayAndPayTypePortal;

import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Payment ("map_bean", "payMoney", "payState"). Nothing is paid here: the order stays unpaid, the
 * screen sets no result and posts no AppPayResultEvent.
 */
public class AppPayAndPayTypePortalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_msgorder_page);
    }

    @Override
    protected void initView() {
        // The title is fixed text, not taken from any extra, and the left button only shows the
        // back icon.
        setTitle("支付");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }
}
