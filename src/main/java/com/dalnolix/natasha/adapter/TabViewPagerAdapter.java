/*
 * Serves fragments and their tab titles to a FragmentPagerAdapter from two parallel lists.
 */
package com.dalnolix.natasha.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their tab titles, in the same order.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because index i titles page i.
     */
    private final List<String> titles;

    public TabViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragments list throws here for the pages past its end.
        return titles.get(position);
    }
}
