/*
 * Builds a two-page ViewPager2 of RankFragment instances. TabLayoutMediator links the pages to the
 * tabs, and each tab's label is taken by position from the rank_tabs string array.
 */
package com.lorvavan.video.module.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.RankFragment;

/**
 * The rankings (the "me" menu): one RankFragment page per type, TYPE_FIRST and TYPE_SECOND, under
 * two tabs.
 */
public class RankActivity extends BaseActivity<ViewBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        initTitleBar(getString(R.string.rankings));
        ViewPager2 pager = findViewById(R.id.vp_content);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 maps to TYPE_FIRST, and every other position maps to TYPE_SECOND.
                return RankFragment.newInstance(position == 0 ? RankFragment.TYPE_FIRST : RankFragment.TYPE_SECOND);
            }

            @Override
            public int getItemCount() {
                // The page count is fixed at two, so rank_tabs must hold at least two entries.
                // Otherwise labelling page 1 throws an index error.
                return 2;
            }
        });
        String[] tabs = getResources().getStringArray(R.array.rank_tabs);
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabs), pager, (tab, position) -> tab.setText(tabs[position])).attach();
    }
}
