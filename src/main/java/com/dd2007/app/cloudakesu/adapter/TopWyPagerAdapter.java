/*
 * Pages through a caller-owned list of property grid fragments; the page count is the list size
 * and the pages have no titles.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per property grid fragment.
 */
public class TopWyPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public TopWyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so each fragment's own state decides what its page
        // shows.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
