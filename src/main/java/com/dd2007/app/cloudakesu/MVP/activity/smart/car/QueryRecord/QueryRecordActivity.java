/*
 * Shows the car records as two tabs. The ViewPager bound by ButterKnife gets a ShopsPagerAdapter
 * with the parking and payment fragments, and the TabLayout is then tied to that pager.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag.ParkRecordFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag.PaymentRecordFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopsPagerAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;

import java.util.Arrays;

/**
 * The car records: parking and payments, one tab each; a tab loads when it becomes visible.
 */
public class QueryRecordActivity extends BaseActivity {

    /**
     * Used both as the tab labels and as the argument each fragment is created with, so each index
     * must mean the same tab in both places.
     */
    private static final String[] TITLES = {"停车记录", "缴费记录"};

    /**
     * Set by QueryRecordActivity_ViewBinding. It is null before binding and after unbind.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_query_record);
    }

    @Override
    protected void initView() {
        setTitle("车辆记录");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Fragments and titles pair by position: TITLES[0] goes to the parking fragment and
        // TITLES[1] to the payment fragment.
        viewPager.setAdapter(new ShopsPagerAdapter(getSupportFragmentManager(), Arrays.asList(
                ParkRecordFragment.newInstance(TITLES[0]), PaymentRecordFragment.newInstance(TITLES[1])), Arrays.asList(TITLES)));
        // Called after setAdapter so that the tabs are built from the adapter that is already
        // attached.
        tabLayout.setupWithViewPager(viewPager);
    }
}
