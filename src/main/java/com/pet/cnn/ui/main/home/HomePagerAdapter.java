/*
 * Serves a fixed list of fragments to a view pager. getItem, getCount and getPageTitle all index
 * the two lists handed in, so position n shows fragments[n] under titles[n]. The page count comes
 * from the fragment list alone.
 */
package com.pet.cnn.ui.main.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the home and record tabs: one fragment per title, in the order given.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. Changing this list afterwards changes what the pager can
     * show, and the pager only learns of it through the usual notifyDataSetChanged call.
     */
    private final ArrayList<Fragment> fragments;
    /**
     * Must be at least as long as fragments, because getPageTitle indexes it with every page
     * position; a shorter list throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> titles;

    public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        // The pages rely on setUserVisibleHint to learn when they are shown.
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
        return titles.get(position);
    }
}
