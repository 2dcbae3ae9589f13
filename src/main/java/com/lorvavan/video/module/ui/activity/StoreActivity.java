/*
 * Hosts a two-page store screen in a ViewPager2, page 0 styled as the VIP tab and page 1 as the
 * diamond tab, each page a StoreListFragment built from its position. Without the data_diamond
 * intent extra, onCreate shows a progress overlay and waits for VipStatusManager before building
 * the pager; with it, the pager is built at once and jumps to page 1. A page-change callback keeps
 * the tab headers in step with the selected page, and both the back key and the title back button
 * consult canClose before finishing. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and any RefreshEvent received meanwhile finishes it.
 */
package com.lorvavan.video.module.ui.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import api.VipStatusManager;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.BaseFragment;
import com.lorvavan.video.module.ui.fragment.StoreListFragment;

import androidx.annotation.NonNull;

import app.binding.StoreBinding;

import app.bean.SwitchInfo;

import util.DisplayUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import util.ScreenUtils;

import app.data.RefreshEvent;

public class StoreActivity extends BaseActivity<StoreBinding> {

    public static void start(Context context) {
        ActivityLauncher.launch(context, StoreActivity.class);
    }

    /**
     * Returns true when the current page is a BaseFragment whose isFullScreen reports true, and
     * also when the current page is null or not a BaseFragment; the close paths finish the
     * activity only when this returns false.
     */
    public boolean canClose() {
        Fragment currentFragment = getCurrentFragment();
        return !(currentFragment instanceof BaseFragment) || ((BaseFragment) currentFragment).isFullScreen();
    }

    /**
     * FragmentStateAdapter tags each fragment it adds with "f" plus its item id, which by default
     * equals the position, so page 1 is found under "f1"; the result is null before the adapter
     * has added that page.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag("f" + binding.viewpager.getCurrentItem());
    }

    /**
     * Installs a new adapter on every call, so each status callback rebuilds the pages; the count
     * of two keeps positions 0 and 1 matched to the VIP and diamond headers.
     */
    public final void initPagerAdapter() {
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return StoreListFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }

    /**
     * Both callbacks build the pager and then hide the progress and network overlays, so the
     * spinner goes away once any result arrives; on failure the pager stays on page 0.
     */
    public final void checkVipStatus() {
        VipStatusManager.getInstance().addListener(this, new VipStatusManager.VipStatusListener() {
            @Override
            public void onFailure() {
                initPagerAdapter();
                binding.rlProgress.root.setVisibility(View.GONE);
                binding.llNetwork.root.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SwitchInfo switchInfo) {
                initPagerAdapter();
                // With the switch on, the diamond page is selected without animation; the adapter
                // set just above gives the pager items to select.
                if (switchInfo.switchEnabled) {
                    binding.viewpager.setCurrentItem(1, false);
                    long delta = (switchInfo.switchTime - System.currentTimeMillis()) / 1000;
                    long days = delta / (60 * 60 * 24);
                }
                binding.rlProgress.root.setVisibility(View.GONE);
                binding.llNetwork.root.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onVipEvent receives RefreshEvent only while
        // registered.
        EventBus.getDefault().register(this);

        binding = StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        binding.ivTitleBack.setOnClickListener(this::onCloseClick);
        // Offsets the back button from the top by the status bar height.
        RelativeLayout.LayoutParams mImageLayoutParams = (RelativeLayout.LayoutParams) binding.ivTitleBack.getLayoutParams();
        mImageLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        binding.ivTitleBack.setLayoutParams(mImageLayoutParams);

        boolean isShowDiamond = getIntent().getBooleanExtra("data_diamond", false);

        // Registered before any adapter is set, so the later setCurrentItem(1, false) jumps also
        // reach this callback and restyle the headers.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.llVip.setSelected(position == 0);
                binding.llDiamond.setSelected(position == 1);
                binding.vVipBg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.vDiamondBg.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // setTextSize takes sp, so the selected title is 17sp and the other 15sp.
                binding.tvTitleVip.setTextSize(position == 0 ? 17 : 15);
                binding.tvTitleDiamond.setTextSize(position == 1 ? 17 : 15);
                // On the diamond page the diamond title gets a vertical gradient spanning its
                // current height, the VIP icon shrinks to 17x15 dp and the diamond icon grows to
                // 29x29 dp; the else branch clears the shader and restores 21x18 dp and 23x23 dp.
                if (position == 1) {
                    LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                            binding.tvTitleDiamond.getHeight(),
                            new int[]{getResources().getColor(R.color.color_FFAAFB), getResources().getColor(R.color.color_902BD9)},
                            null,
                            Shader.TileMode.CLAMP);
                    binding.tvTitleDiamond.getPaint().setShader(linearGradient);
                    ViewGroup.LayoutParams vl = binding.ivTitleVip.getLayoutParams();
                    vl.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 17);
                    vl.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 15);
                    binding.ivTitleVip.setLayoutParams(vl);
                    ViewGroup.LayoutParams dl = binding.ivTitleDiamond.getLayoutParams();
                    dl.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 29);
                    dl.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 29);
                    binding.ivTitleDiamond.setLayoutParams(dl);
                } else {
                    binding.tvTitleDiamond.getPaint().setShader(null);
                    ViewGroup.LayoutParams vl = binding.ivTitleVip.getLayoutParams();
                    vl.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 21);
                    vl.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 18);
                    binding.ivTitleVip.setLayoutParams(vl);
                    ViewGroup.LayoutParams dl = binding.ivTitleDiamond.getLayoutParams();
                    dl.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 23);
                    dl.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(StoreActivity.this, 23);
                    binding.ivTitleDiamond.setLayoutParams(dl);
                }
            }
        });
        // A header tap animates to its page; the page-change callback then does all restyling.
        binding.llVip.setOnClickListener(this::onFirstTabClick);
        binding.llDiamond.setOnClickListener(this::onSecondTabClick);


        // Without data_diamond the status check picks the start page while the progress overlay
        // covers the empty pager; with it the diamond page shows right away and no status check
        // runs.
        if (!isShowDiamond) {
            binding.rlProgress.root.setVisibility(View.VISIBLE);
            binding.llNetwork.root.setVisibility(View.GONE);
            checkVipStatus();
        } else {
            binding.rlProgress.root.setVisibility(View.GONE);
            binding.llNetwork.root.setVisibility(View.GONE);
            initPagerAdapter();
            binding.viewpager.setCurrentItem(1, false);
        }

        // Retry on the network overlay reruns the whole status check, which rebuilds the adapter
        // again.
        binding.llNetwork.root.setOnClickListener(view -> {
            checkVipStatus();
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same rule as the back key: the activity finishes only when canClose returns false; otherwise
     * the click does nothing.
     */
    private void onCloseClick(View view) {
        if (!canClose()) {
            finish();
        }
    }

    private void onFirstTabClick(View view) {
        binding.viewpager.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        binding.viewpager.setCurrentItem(1);
    }

    /**
     * Back is consumed by returning true whether or not the activity finishes, so the default back
     * handling never runs; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canClose()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any RefreshEvent closes the store, whatever it carries, and it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(RefreshEvent refreshEvent) {
        finish();
    }

}
