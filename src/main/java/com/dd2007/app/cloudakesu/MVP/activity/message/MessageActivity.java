package com.dd2007.app.cloudakesu.MVP.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.cloudakesu.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform.ActivityInformFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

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
        final String[] titles = {"消息", "活动通知"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? MessageTypeFragment.newInstance("3") : new ActivityInformFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
