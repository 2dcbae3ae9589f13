/*
 * Shows gift lists in two pager pages and loads gift data from the server into a shared ViewModel.
 * A refresh signal from the ViewModel triggers a fresh load. Results or error codes go back into
 * the same ViewModel rather than straight to the pages. The activity also listens on the default
 * event bus, registering in onCreate and unregistering in onDestroy, and closes itself when a
 * GoCardFragmentEvent arrives.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import api.ServerApi;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.bean.rsp.GiftsResponse;
import com.dratalio.lockuchat.bean.rst.GiftRequest;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.fragment.PresentsFragment;

import app.binding.ActivityGiftsBinding;
import event.GoCardFragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import viewmodel.GiftsViewModel;

import callback.ApiCallback;

public class GiftsActivity extends BaseActivity<ActivityGiftsBinding> {

    /**
     * Launch helper; callers pass no extras.
     */
    public static void start(Context context) {
        ActivityLauncher.launch(context, GiftsActivity.class);
    }

    public String[] tabTitles = null;
    public List<Fragment> fragments;
    public GiftsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        tabTitles = getResources().getStringArray(R.array.presents_tabs);

        // ViewModel
        viewModel = new ViewModelProvider(this).get(GiftsViewModel.class);
        // Observing with this activity as lifecycle owner stops delivery once it is destroyed.
        // Each emitted value, whatever its number, triggers one reload.
        viewModel.getRefreshSignal().observe(this, this::onRefreshSignal);

        // setupViewPager reads tabTitles, so it has to run after the array is loaded above.
        setupViewPager();
        loadGifts();
    }

    private void onRefreshSignal(Long aLong) {
        loadGifts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoCardFragmentEvent(GoCardFragmentEvent event) {
        finish();
    }

    public final void loadGifts() {
        GiftRequest request = new GiftRequest(true, true);
        ServerApi.getInstance().fetchGifts(this, request, new ApiCallback<GiftsResponse>() {
            @Override
            public void onError(int statusCode, int errorCode, String extraErrorInfo, GiftsResponse errorInfo) {
                // Only the HTTP status code reaches the ViewModel; the error code and extra
                // message are dropped.
                viewModel.setError(statusCode);
            }

            @Override
            public void onSuccess(GiftsResponse response, String msg) {
                viewModel.setGifts(response);
            }
        });
    }

    public final void setupViewPager() {
        ViewPager2 pager = binding.pager;
        // Page 0 holds the TYPE_SENT list and page 1 the TYPE_RECEIVED list. The adapter hands out
        // these prebuilt instances instead of creating new ones per position.
        fragments = new ArrayList<>();
        fragments.add(PresentsFragment.newInstance(PresentsFragment.TYPE_SENT));
        fragments.add(PresentsFragment.newInstance(PresentsFragment.TYPE_RECEIVED));
        pager.setAdapter(new FragmentStateAdapter(GiftsActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        binding.receiveButton.setText(tabTitles[0]);
        binding.sendButton.setText(tabTitles[1]);
        binding.receiveButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects page 0 and unchecked selects page 1. No page-change callback is
                // registered here, so swiping the pager does not update the button.
                int current = isChecked ? 0 : 1;
                pager.setCurrentItem(current);
            }
        });
    }
}
