/*
 * Hosts a two-page pager for the hot and nearby people lists, with tappable tab labels, a sliding
 * indicator and two filter buttons. Setup runs from onActivityCreated: it takes the
 * activity-scoped MainViewModel, reads the locale direction, builds the pager, wires the
 * listeners, then posts a refresh to peopleRefresh. In right-to-left locales the page order is
 * reversed, so hotTabIndex and nearbyTabIndex hold the actual page positions and every tab lookup
 * goes through them rather than fixed numbers. Tab taps and page swipes both end in selectTab,
 * which moves the indicator and restyles the labels.
 */
package com.lorvavan.video.module.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import base.BaseBindingFragment;

import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.MainPagerAdapter;

import app.binding.HotNearbyBinding;

import androidx.core.text.TextUtilsCompat;

import home.MainViewModel;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 热门，附近的人，主页
 */
public class HotNearbyFragment extends BaseBindingFragment<HotNearbyBinding> {

    /**
     * Shared with the host activity and its other fragments through the activity-scoped provider;
     * refresh requests and loading signals pass through its LiveData fields.
     */
    public MainViewModel viewModel;

    /**
     * Page positions of the two tabs; these defaults match left-to-right order, and setupPager
     * rewrites both before any listener can read them.
     */
    public int hotTabIndex = 0;
    public int nearbyTabIndex = 1;

    public final int[] tabPositions = new int[] {
            0,
            1,
    };

    public List<Fragment> fragments;
    public boolean isRtlLocale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        binding = HotNearbyBinding.inflate(inflater, parent, false);
        int statusbarHeight = ScreenUtils.getStatusBarHeight(requireActivity());
        // A status bar height of zero leaves the header's layout padding as it is.
        if (statusbarHeight != 0) {
            binding.header.setPadding(0, statusbarHeight, 0, 0);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();

        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Read once here, because setupPager needs it before it picks the page order.
        isRtlLocale = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        setupPager();

        bindListeners();

        // Each post carries a fresh random string, so every refresh request has a distinct value;
        // the load goes through peopleRefresh rather than a direct call.
        viewModel.peopleRefresh.postValue(UUID.randomUUID().toString());
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
    }

    public final void bindListeners() {
        binding.firstFilter.setOnClickListener(this::onFirstFilterClicked);
        binding.secondFilter.setOnClickListener(this::onSecondFilterClicked);
        binding.hotTab.setOnClickListener(this::onHotTabClicked);
        binding.nearbyTab.setOnClickListener(this::onNearbyTabClicked);
        // Both observers are tied to the view lifecycle, so they are removed when the fragment's
        // view is destroyed.
        viewModel.loadingStart.observe(getViewLifecycleOwner(), this::showLoadingState);
        viewModel.loadingEnd.observe(getViewLifecycleOwner(), this::hideLoadingState);
    }

    public final void setupPager() {
        fragments = new ArrayList<>();
        // In right-to-left the page list is reversed, with nearby at 0 and hot at 1, and the index
        // fields are set to match.
        if (isRtlLocale) {
            hotTabIndex = 1;
            nearbyTabIndex = 0;

            fragments.add(new RoundPeopleFragment());
            fragments.add(new HotPeopleFragment());
        } else {
            hotTabIndex = 0;
            nearbyTabIndex = 1;

            fragments.add(new HotPeopleFragment());
            fragments.add(new RoundPeopleFragment());
        }
        // With two pages this limit is 1, so the page not on screen stays created while the other
        // is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments, null));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator and label style in step when the user swipes instead of
                // tapping a tab.
                selectTabOf(HotNearbyFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both branches open the hot tab: in right-to-left the last index is 1, which is
        // hotTabIndex there.
        if (isRtlLocale) {
            binding.viewPager.setCurrentItem(fragments.size() - 1, false);
        } else {
            binding.viewPager.setCurrentItem(0, false);
        }
    }

    private void onFirstFilterClicked(View view) {
        viewModel.peopleRefresh.postValue(UUID.randomUUID().toString());
    }

    private void onSecondFilterClicked(View view) {
        viewModel.nearbyRefresh.postValue(UUID.randomUUID().toString());
    }

    private void onHotTabClicked(View view) {
        selectTab(hotTabIndex);
        // setCurrentItem animates the move; when the page actually changes, onPageSelected calls
        // selectTab again with the same position.
        binding.viewPager.setCurrentItem(hotTabIndex);
    }

    private void onNearbyTabClicked(View view) {
        selectTab(nearbyTabIndex);
        binding.viewPager.setCurrentItem(nearbyTabIndex);
    }

    /**
     * Attaches the indicator's start and end to the chosen label so it lines up under it, and
     * shows secondFilter only on the hot tab (INVISIBLE on nearby, so it keeps its space). A
     * position matching neither index leaves the constraints unchanged but still reapplies them.
     */
    public final void selectTab(int position) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.indicator.getLayoutParams();

        if (position == hotTabIndex) {
            binding.secondFilter.setVisibility(View.VISIBLE);
            layoutParams.startToStart = R.id.tv_hot;
            layoutParams.endToEnd = R.id.tv_hot;
        } else if (position == nearbyTabIndex) {
            binding.secondFilter.setVisibility(View.INVISIBLE);
            layoutParams.startToStart = R.id.tv_nearby;
            layoutParams.endToEnd = R.id.tv_nearby;
        }
        binding.indicator.setLayoutParams(layoutParams);
        updateTabStyle(position);
    }

    /**
     * The selected label gets size 17 and the other 15, both in sp because setTextSize(float) uses
     * scaled pixels; the two colours swap along with the sizes.
     */
    public final void updateTabStyle(int position) {
        if (position == hotTabIndex) {
            binding.hotTab.setTextSize(17);
            binding.nearbyTab.setTextSize(15);
            binding.hotTab.setTextColor(getResources().getColor(R.color.color_202020));
            binding.nearbyTab.setTextColor(getResources().getColor(R.color.color_A1A1A1));
        } else if (position == nearbyTabIndex){
            binding.hotTab.setTextSize(15);
            binding.nearbyTab.setTextSize(17);
            binding.hotTab.setTextColor(getResources().getColor(R.color.color_A1A1A1));
            binding.nearbyTab.setTextColor(getResources().getColor(R.color.color_202020));
        }
    }

    /**
     * While loading, contentView is removed from layout and firstFilter is shown; hideLoadingState
     * reverses both.
     */
    private void showLoadingState(String tabTag) {
        binding.contentView.setVisibility(View.GONE);
        binding.firstFilter.setVisibility(View.VISIBLE);
    }

    private void hideLoadingState(String tabTag) {
        binding.contentView.setVisibility(View.VISIBLE);
        binding.firstFilter.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Static bridge used by the page change listener inside setupPager.
     */
    public static void selectTabOf(HotNearbyFragment instance, int position) {
        instance.selectTab(position);
    }

    @Override
    public void onRelease() {
    }
}
