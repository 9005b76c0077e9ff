/*
 * Serves the fragments and titles from the two given lists by index. The lists are kept by
 * reference, so the page count always follows the fragment list.
 */
package com.pet.cnn.ui.edit.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The sticker panel's pages, one fragment per category, titled by the matching title.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public StickerPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // Only the visible page's fragment is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        // Titles are read by the same index as the fragments, so titles needs at least as many
        // entries as fragments.
        return titles.get(position);
    }
}
