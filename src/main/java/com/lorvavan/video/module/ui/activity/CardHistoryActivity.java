/*
 * Shows two history lists in a ViewPager2 under two text tabs, with an indicator view that slides
 * beneath the active tab. onCreate labels the tabs from a string array and gives each page a
 * SwipeHistoryFragment, passing true only for the first page. It also sizes both tabs and the
 * indicator to one shared width, stored in indicatorStep. Scroll callbacks move the indicator by
 * that width, and page selection recolors the tab labels. Tapping a tab sets the pager's current
 * item, which in turn fires those callbacks.
 */
package com.lorvavan.video.module.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import util.DisplayUtils;

import app.binding.ActivityCardHistoryBinding;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.CardTabFragment;
import com.lorvavan.video.module.ui.fragment.SwipeHistoryFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class CardHistoryActivity extends BaseActivity<ActivityCardHistoryBinding> {

    /**
     * Width of one tab in pixels, and also the distance the indicator moves per page.
     */
    public int indicatorStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        initTitleBar("");

        String[] tabs = getResources().getStringArray(R.array.card_history_tabs);
        // The array needs at least two entries; a shorter one throws here.
        binding.tvFirst.setText(tabs[0]);
        binding.tvSecond.setText(tabs[1]);

        binding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return SwipeHistoryFragment.newInstance(position == 0);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                updateIndicatorPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected tab's label turns white and the other turns grey.
                binding.tvFirst.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.color_999999));
                binding.tvSecond.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.color_999999));
            }
        });

        // Measures the wider of the two labels at text size 14, so both tabs get the same width.
        int textMaxWidth = CardTabFragment.maxTextWidth(this, new ArrayList<>(Arrays.asList(binding.tvFirst.getText().toString(), binding.tvSecond.getText().toString())), 14f);
        // Example: a widest label of 100 px plus 24 dp (72 px at density 3) gives a step of 172
        // px.
        indicatorStep = textMaxWidth + DisplayUtils.dpToPx(this, 24);
        CardTabFragment.setViewWidth(binding.tvFirst, indicatorStep);
        CardTabFragment.setViewWidth(binding.tvSecond, indicatorStep);
        CardTabFragment.setViewWidth(binding.vIndicator, indicatorStep);
        binding.tvFirst.setOnClickListener(this::selectFirstTab);
        binding.tvSecond.setOnClickListener(this::selectSecondTab);
    }

    public final void updateIndicatorPosition(int position, float positionOffset) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.vIndicator.getLayoutParams();
        // The margin is the fractional page index times the tab width, truncated to an int;
        // halfway from page 0 to page 1 with a 172 px step gives 86 px.
        lp.setMarginStart((int) ((position + positionOffset) * indicatorStep));
        binding.vIndicator.setLayoutParams(lp);
    }


    private void selectFirstTab(View view) {
        binding.vpContent.setCurrentItem(0);
    }

    private void selectSecondTab(View view) {
        binding.vpContent.setCurrentItem(1);
    }
}
