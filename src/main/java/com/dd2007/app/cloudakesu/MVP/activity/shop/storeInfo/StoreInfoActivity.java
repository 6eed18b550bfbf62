/*
 * Shows a shop's page as two swipeable tabs. initView finds the ViewPager and the TabLayout, gives
 * the pager a ShopsPagerAdapter that holds the goods fragment and the reviews fragment, and then
 * links the tabs to the pager.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate.StoreEvaluateFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopsPagerAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;

import java.util.Arrays;

/**
 * A shop's page (extra: shopId): its goods and its reviews, as two tabs.
 */
public class StoreInfoActivity extends BaseActivity {
    /**
     * Tab labels, in the same order as the fragments passed to the adapter: index 0 is the goods
     * tab and index 1 is the reviews tab.
     */
    private static final String[] TITLES = {"商品", "评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_store_info);
    }

    @Override
    protected void initView() {
        setTitle("店铺详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Only the goods fragment receives the "shopId" extra; the reviews fragment is built with
        // no arguments. The fragment list and the title list pair up by position, so a new tab
        // needs an entry in both.
        viewPager.setAdapter(new ShopsPagerAdapter(getSupportFragmentManager(), Arrays.asList(
                StoreGoodsSortFragment.newInstance(getIntent().getStringExtra("shopId")),
                new StoreEvaluateFragment()), Arrays.asList(TITLES)));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Called after setAdapter so that the tabs are built from the adapter that is already in
        // place.
        tabLayout.setupWithViewPager(viewPager);
    }
}
