/*
 * Message screen with a tab strip over a pager: initView builds a pager adapter from two fragments
 * and two titles. It then hooks the tabs to the pager, so each tab takes its label from the
 * adapter.
 */
package com.dd2007.app.cloudakesu.MVP.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.cloudakesu.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform.ActivityInformFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopsPagerAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;

import java.util.Arrays;

/**
 * 消息: two tabs, the property messages (type "3") and the activity notices.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        setTitle("消息");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Fragments and titles are paired by index, so changing one list means changing the other
        // in the same order.
        viewPager.setAdapter(new ShopsPagerAdapter(getSupportFragmentManager(), Arrays.asList(
                MessageTypeFragment.newInstance("3"), new ActivityInformFragment()), Arrays.asList("消息", "活动通知")));
        // setupWithViewPager has to follow setAdapter, since the tabs are built from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
