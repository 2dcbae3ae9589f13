/*
 * Hands a fixed fragment list to FragmentPagerAdapter by index, with titles taken from a parallel
 * list.
 */
package com.lorvavan.video.module.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, with optional page titles (null for none). Only the current
 * page is resumed.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    /**
     * When non-null, titles needs at least as many entries as fragments, since getPageTitle
     * indexes it by page position.
     */
    public final List<String> titles;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, @Nullable List<String> titles) {
        // With this behavior, pages other than the current one are held at most in STARTED and
        // never resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instances every time. FragmentPagerAdapter calls this only when its
        // manager holds no fragment for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
