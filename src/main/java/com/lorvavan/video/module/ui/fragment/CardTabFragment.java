/*
 * Hosts a ViewPager2 with two pages: a CardFragment at position 0 and a PrivateFragment at
 * position 1. Two TabLayouts are both mediated to that pager, and finger swiping is turned off.
 * onCreateView inflates binding, and onActivityCreated then runs setupViewPager, which wires the
 * pager, the tabs, the activity-scoped view models, the click handlers and the user header. Each
 * onResume runs fetchLikeCount, which ends in reloadLikeCount refreshing the like badge from fresh
 * user info. A GoCardFragmentEvent delivered on the main thread sends the pager back to the card
 * page.
 */
package com.lorvavan.video.module.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import api.ImageLoader;
import api.UserManager;

import base.BaseBindingFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.LevelActivity;
import com.lorvavan.video.module.ui.activity.StoreActivity;
import com.lorvavan.video.module.ui.activity.WhoLikeMeActivity;

import app.binding.CardTabFragmentBinding;
import app.binding.TabItemBinding;
import event.GoCardFragmentEvent;
import app.dialog.ExploreMineDialog;

import card.CardViewModel;
import user.UserViewModel;

import chatapi.ApiClient;
import state.AppStateHolder;
import chatapi.ResultCallback;

import util.ScreenUtils;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardTabFragment extends BaseBindingFragment<CardTabFragmentBinding> {

    /**
     * Converts size from sp to pixels with the display metrics, then measures the text; the float
     * width is truncated to int. For example, size 15 with a scaled density of 2 gives a 30px text
     * size.
     */
    public static int measureTextWidth(Context context, String text, float size) {
        Paint paint = new TextPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        return (int) paint.measureText(text);
    }

    /**
     * Keeps the widest measured width; an empty list returns 0.
     */
    public static int maxTextWidth(Context context, List<String> textList, float size) {
        int maxWidth = 0;
        for (String text : textList) {
            int width = measureTextWidth(context, text, size);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        return maxWidth;
    }

    /**
     * Both labels get the same string for a position, explore for 0 and private_ otherwise, but in
     * two styles: exploreText is the selected look (17sp, dark) and privateText the unselected
     * look (15sp, grey). Visibility then picks the style, so tab 0 starts out looking selected and
     * the others unselected, which matches the pager opening on page 0.
     */
    private void setupExploreTab(TabLayout.Tab tab, int position) {
        TabItemBinding binding = TabItemBinding.inflate(getLayoutInflater());
        binding.exploreText.setText(position == 0 ? R.string.explore : R.string.private_);
        binding.privateText.setText(position != 0 ? R.string.private_ : R.string.explore);
        binding.exploreText.setTextSize(17);
        binding.privateText.setTextSize(15);
        binding.exploreText.setTextColor(getResources().getColor(R.color.color_202020));
        binding.privateText.setTextColor(getResources().getColor(R.color.color_A1A1A1));
        tab.setCustomView(binding.rootView);
        if (position == 0) {
            binding.exploreText.setVisibility(View.VISIBLE);
            binding.privateText.setVisibility(View.INVISIBLE);
        } else {
            binding.exploreText.setVisibility(View.INVISIBLE);
            binding.privateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the same two-label view as setupExploreTab but hides both labels, so this tab strip
     * shows no text; nothing later makes them visible.
     */
    private void setupTabInitialState(TabLayout.Tab tab, int position) {
        TabItemBinding binding = TabItemBinding.inflate(getLayoutInflater());
        binding.exploreText.setText(position == 0 ? R.string.explore : R.string.private_);
        binding.privateText.setText(position != 0 ? R.string.private_ : R.string.explore);
        binding.exploreText.setTextSize(17);
        binding.privateText.setTextSize(15);
        binding.exploreText.setTextColor(getResources().getColor(R.color.color_202020));
        binding.privateText.setTextColor(getResources().getColor(R.color.color_A1A1A1));
        binding.exploreText.setVisibility(View.INVISIBLE);
        binding.privateText.setVisibility(View.INVISIBLE);
        tab.setCustomView(binding.rootView);
    }

    /**
     * Each click posts a fresh random id; the card page observes it and opens the filter dialog.
     */
    public static void onResetSessionClick(CardViewModel cardViewModel, View view) {
        cardViewModel.filterEvent.postValue(UUID.randomUUID().toString());
    }

    private void onShowCardDialogClick(View view) {
        ExploreMineDialog dialog = new ExploreMineDialog();
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        dialog.show(getChildFragmentManager(), "cardMineDialog");
    }

    private void onWhoLikeMeClick(View view) {
        WhoLikeMeActivity.start(requireActivity());
    }

    private void onStoreClick(View view) {
        StoreActivity.start(requireActivity());
    }

    /**
     * Reassigns the params so the view is laid out again with the new width; the view must already
     * have layout params or the width assignment fails.
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    /**
     * The VIP status passed to onStatusChanged is not used. Success and failure both fetch user
     * info again to update the badge.
     */
    public final void fetchLikeCount() {
        AppStateHolder.AppState.getInstance().requestVipStatus(this, new AppStateHolder.StatusListener() {
            @Override
            public void onStatusChanged(int likeCount) {
                reloadLikeCount();
            }

            @Override
            public void onFailed() {
                reloadLikeCount();
            }
        });
    }

    /**
     * A null userInfo changes nothing. Gender "1" selects the male placeholder, and any other
     * value, null included, selects the female one; Objects.equals avoids a null dereference.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            if (Objects.equals("1", userInfo.userGender)) {
                ImageLoader.load(getContext(), userInfo.smallAvatar, binding.avatarImage,
                        R.mipmap.ic_male_portrait_placeholder);
            } else {
                ImageLoader.load(getContext(), userInfo.smallAvatar, binding.avatarImage,
                        R.mipmap.ic_female_portrait_placeholder);
            }
            binding.nameText.setText(userInfo.name);
        }
    }

    public final void setupViewPager() {
        // size View
        ViewGroup.LayoutParams params = binding.headerView.getLayoutParams();
        // The header is sized to the full screen height.
        params.height = ScreenUtils.getScreenHeight(requireContext());
        binding.headerView.setLayoutParams(params);

        // view pager
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 1 gets a CardFragment; with a count of 2 that means
                // position 0.
                if (position == 1) {
                    return new PrivateFragment();
                } else {
                    return new CardFragment();
                }
            }
        });
        // With swiping off, pages change only through setCurrentItem or tab clicks handled by the
        // mediators.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Raises the offscreen limit so visited pages stay alive. Selecting page 1 while
                // the limit is still the default of -1 sets it to 1, and both pages are then kept.
                if (position > 0 && binding.viewPager.getOffscreenPageLimit() < position) {
                    binding.viewPager.setOffscreenPageLimit(position);
                }
                // Filtering works only on the card page; on page 1 the button is disabled and
                // shows the inactive icon.
                binding.filterButton.setClickable(position == 0);
                binding.filterButton.setEnabled(position == 0);
                binding.filterIcon.setImageResource(position == 0 ?
                        R.drawable.ic_card_filter : R.drawable.ic_card_filter_false);
            }
        });

        // explore tab
        new TabLayoutMediator(binding.exploreTabs, binding.viewPager, (tab, position) -> {
            setupExploreTab(tab, position);
        }).attach();
        // Swaps which styled label is visible. The selected tab shows exploreText (17sp, dark) and
        // the unselected tab shows privateText (15sp, grey), keeping the look set up in
        // setupExploreTab.
        binding.exploreTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // This local binding belongs to the tab's custom view and shadows the
                    // fragment's binding field.
                    TabItemBinding binding = TabItemBinding.bind(customView);
                    binding.exploreText.setVisibility(View.VISIBLE);
                    binding.privateText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TabItemBinding binding = TabItemBinding.bind(customView);
                    binding.exploreText.setVisibility(View.INVISIBLE);
                    binding.privateText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // private tabs
        new TabLayoutMediator(binding.privateTabs, binding.viewPager, (tab, position) -> {
            // This second strip follows the same pager, so its selection moves with the explore
            // tabs.
            setupTabInitialState(tab, position);
        }).attach();

        // init view model
        CardViewModel cardViewModel = new ViewModelProvider(requireActivity())
                .get(CardViewModel.class);
        // Both view models are scoped to the activity, so any fragment of that activity requesting
        // them gets the same instances; this is how the filter event reaches the card page.
        UserViewModel userViewModel = new ViewModelProvider(requireActivity())
                .get(UserViewModel.class);

        // bind data
        userViewModel.userInfo.observe(getViewLifecycleOwner(), this::bindUserInfo);

        // The filter click goes through the shared CardViewModel instead of calling the page
        // directly.
        binding.filterButton.setOnClickListener(v -> onResetSessionClick(cardViewModel, v));
        binding.showCardDialogButton.setOnClickListener(this::onShowCardDialogClick);
        binding.whoLikeMeButton.setOnClickListener(this::onWhoLikeMeClick);
        binding.storeButton.setOnClickListener(this::onStoreClick);
        binding.avatarImage.setOnClickListener(v -> LevelActivity.start(requireActivity()));
        // Fills the header from UserManager's current info right away, instead of waiting for the
        // LiveData observer to emit.
        bindUserInfo(UserManager.getInstance().getUserInfo());
    }

    /**
     * Fetches user info and caps the badge text. For example, 150 shows "99+", 5 shows "5", and 0
     * hides the badge with INVISIBLE, which keeps its space. A failure or a null result leaves the
     * badge as it was.
     */
    public final void reloadLikeCount() {
        ApiClient.ApiClientHolder.getInstance().getService().getUserInfo(this, new ResultCallback<UserInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UserInfo userData) {
                if (userData != null) {
                    int likeCount = userData.recentLikeMeSize;
                    binding.likeBadge.setText(likeCount > 99 ? "99+" : (likeCount + ""));
                    binding.likeBadge.setVisibility(likeCount > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onFailed(String message, int code) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoCardFragmentEvent(GoCardFragmentEvent event) {
        // Returns to the card page; swiping is off, so this and tab clicks are the only ways to
        // move.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the like badge every time the fragment resumes.
        fetchLikeCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // setupViewPager and the callbacks read this binding, so they depend on it being assigned
        // here first.
        binding = CardTabFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        // setupViewPager dereferences binding throughout, so it must run after onCreateView.
        setupViewPager();
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
    }
}
