/*
 * Serves pages from two parallel lists held by reference: the fragment at a position is the page,
 * and the string at the same position is its tab title.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled with its title (shop groups, and the tabs of the message, store and car screens).
 */
public class ShopsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * titles needs at least as many entries as fragments; with a shorter list getPageTitle throws
     * IndexOutOfBoundsException for the trailing pages.
     */
    public ShopsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments only, so extra titles are never shown.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
