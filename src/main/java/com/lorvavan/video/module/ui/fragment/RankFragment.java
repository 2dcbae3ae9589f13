/*
 * Shows a ranked list of profiles fetched from the server: the first three entries fill three
 * fixed header slots and any others go to a RecyclerView adapter. onActivityCreated sets up
 * pull-to-refresh, reads the type argument and builds the adapter, collects the header views into
 * parallel lists, then starts loading. The lists must be filled before showItems runs, because
 * bindItems indexes them by position. The loading flag blocks overlapping requests and is cleared
 * by both callbacks and by the retry tap. The type argument picks which count the header shows and
 * whether taps open a detail screen.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ImageLoader;
import api.ServerApi;

import app.bean.ProfileData;
import app.binding.ChartsChildBinding;

import base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.adapter.RankAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import model.Range;

import callback.ApiCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RankFragment extends BaseBindingFragment<ChartsChildBinding> {

    /**
     * Values for the type argument: TYPE_SECOND makes the header show profileFans and turns
     * openDetail into a no-op, and any other value shows profileFollow.
     */
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;

    /**
     * Key under which newInstance stores the type and initRecyclerView reads it back from the
     * arguments.
     */
    public static final String KEY_TYPE = "bundle_key_type";
    public int type;

    /**
     * Parallel lists of the three header slots, filled by initViews in the same order, so index i
     * in every list refers to the same slot.
     */
    public List<TextView> nameViews;
    public List<ImageView> avatarViews;
    public List<ImageView> countryViews;
    public List<ImageView> levelIcons;
    public List<TextView> valueViews;
    public List<LinearLayout> itemLayouts;

    public RankAdapter adapter;
    /**
     * Only page 1 of 50 entries is ever requested, and load-more is disabled in initRefresh, so
     * the ranking shows at most the first 50 entries.
     */
    public final int startPage = 1;
    public final int pageSize = 50;
    /**
     * True while a request is in flight; loadData returns early while it is set, and each callback
     * clears it.
     */
    public boolean loading = false;

    /**
     * Stores the type in the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static RankFragment newInstance(int type) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears the flag before reloading so that loadData's guard does not swallow the retry tap.
     */
    private void onRetryClick(final View v) {
        loading = false;
        loadData();
    }

    /**
     * The position counts within the adapter's data, which begins at the fourth ranked entry
     * because the first three sit in the header.
     */
    private void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        final ProfileData item =
                (ProfileData) this.adapter.getItem(position);
        openDetail(item.profileCity);
    }

    private void onAvatarClick(final ProfileData data, final View v) {
        openDetail(data.profileCity);
    }

    private void onChartItemClick(final ProfileData data, final View v) {
        openDetail(data.profileCity);
    }

    public final void showItems(final List<ProfileData> data) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.networkView.root.setVisibility(View.GONE);
        // On null or empty data the content is shown, but neither the header nor the list is
        // rebound, so any earlier entries stay on screen.
        if (data == null || data.size() == 0) {
            return;
        }
        // The first three entries go to the header, the rest to the list.
        if (data.size() > 3) {
            // With 10 entries the header gets indices 0 to 2 and the adapter gets 7 entries (3 to
            // 9); the subLists are views backed by the original list.
            bindItems(data.subList(0, 3));
            adapter.setNewInstance(data.subList(3, data.size()));
        } else {
            bindItems(data);
        }
    }

    /**
     * Binds each entry to the header slot with the same index, so callers pass at most three
     * entries. The name comes from profileGender, the avatar from profileMotto and the country
     * icon from profileTag, with placeholders shown while the images load.
     */
    public final void bindItems(final List<ProfileData> data) {
        for (int i = 0; i < data.size(); i++) {
            final ProfileData chartItem = data.get(i);
            this.nameViews.get(i).setText(chartItem.profileGender);
            ImageLoader.loadWithPlaceholder(this, chartItem.profileMotto,
                    this.avatarViews.get(i), R.mipmap.img_charts_head);
            ImageLoader.loadWithPlaceholder(this, chartItem.profileTag,
                    this.countryViews.get(i), R.mipmap.country_placeholder);
            final TextView valueView = this.valueViews.get(i);
            StringBuilder builder;
            int value;
            // Both branches start from an empty builder; only the count differs: profileFans for
            // TYPE_SECOND and profileFollow otherwise.
            if (this.type == TYPE_SECOND) {
                builder = new StringBuilder("");
                value = chartItem.profileFans;
            } else {
                builder = new StringBuilder("");
                value = chartItem.profileFollow;
            }
            valueView.setText(builder.append(value).toString());
            // Listeners are replaced on every bind and capture this entry, so a tap always opens
            // the entry bound most recently.
            itemLayouts.get(i).setOnClickListener(v -> onChartItemClick(chartItem, v));
            avatarViews.get(i).setOnClickListener(v -> onAvatarClick(chartItem, v));
            // The level icon is shown only when level data exists and myLevel is positive;
            // otherwise it is set to GONE, so the slot does not keep an icon from an earlier bind.
            if (chartItem.profileLevelData != null && chartItem.profileLevelData.myLevel > 0) {
                levelIcons.get(i).setVisibility(View.VISIBLE);
                ImageLoader.load(this, chartItem.profileLevelData.LevelIcon, levelIcons.get(i));
            } else {
                levelIcons.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the type before creating the adapter, which is given the type. It must run before
     * loadData, which sends this.type in the request. The adapter starts with null data.
     */
    public final void initRecyclerView() {
        this.type = getArguments().getInt(KEY_TYPE);
        this.adapter = new RankAdapter(null, this.type);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter, view, position) ->
                RankFragment.this.onItemClick(adapter, view, position));
        // Tapping the error view retries the request.
        this.binding.networkView.root.setOnClickListener
                (this::onRetryClick);
    }

    /**
     * The order of the adds defines the slot index: the views numbered 1 sit at index 0 in every
     * list.
     */
    public final void initViews() {
        this.nameViews = new ArrayList<TextView>();
        this.avatarViews = new ArrayList<ImageView>();
        this.valueViews = new ArrayList<TextView>();
        this.countryViews = new ArrayList<ImageView>();
        levelIcons = new ArrayList<>();
        itemLayouts = new ArrayList<>();
        nameViews.add(binding.headView.nameText1);
        nameViews.add(binding.headView.nameText2);
        nameViews.add(binding.headView.nameText3);
        avatarViews.add(binding.headView.avatarView1);
        avatarViews.add(binding.headView.avatarView2);
        avatarViews.add(binding.headView.avatarView3);
        levelIcons.add(binding.headView.levelIcon1);
        levelIcons.add(binding.headView.levelIcon2);
        levelIcons.add(binding.headView.levelIcon3);
        valueViews.add(binding.headView.valueText1);
        valueViews.add(binding.headView.valueText2);
        valueViews.add(binding.headView.valueText3);
        countryViews.add(binding.headView.countryView1);
        countryViews.add(binding.headView.countryView2);
        countryViews.add(binding.headView.countryView3);
        itemLayouts.add(binding.headView.itemLayout1);
        itemLayouts.add(binding.headView.itemLayout2);
        itemLayouts.add(binding.headView.itemLayout3);
    }

    /**
     * Only pull-to-refresh is enabled. It calls loadData, and both of loadData's callbacks call
     * finishRefresh to end the header animation.
     */
    public final void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RankFragment.this.loadData();
            }
        });
    }

    public final void loadData() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // The centre spinner is shown only for loads not started by a pull, since the refresh
        // header already shows progress.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        ServerApi.getInstance().fetchListByMode(this,
                new Range(this.startPage, this.pageSize), this.type, new ApiCallback<List<ProfileData>>() {
                    @Override
                    public void onError(int code, int subCode, String message, List<ProfileData> extra) {
                        binding.refreshLayout.finishRefresh();
                        RankFragment.this.loading = false;
                        binding.networkView.root.setVisibility(View.VISIBLE);
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(List<ProfileData> data, String message) {
                        binding.refreshLayout.finishRefresh();
                        RankFragment.this.showItems(data);
                        RankFragment.this.loading = false;
                    }
                });
    }

    /**
     * Returns without navigating for TYPE_SECOND; otherwise it starts the detail screen with the
     * given string as its id.
     */
    public final void openDetail(final String city) {
        if (this.type == TYPE_SECOND) {
            return;
        }
        SheDetailActivity.startById(this.context, city);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        ChartsChildBinding chartsBinding = ChartsChildBinding.inflate(inflater, container, false);
        this.binding = chartsBinding;
        return chartsBinding.rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initRefresh();
        this.initRecyclerView();
        this.initViews();
        this.loadData();
    }

    /**
     * Does nothing until initRecyclerView has created the adapter, and loads again only when the
     * adapter holds no entries and no request is pending.
     */
    public void reloadIfEmpty() {
        if (adapter == null) {
            return;
        }
        if ((adapter.getData() == null || adapter.getData().size() == 0) && !loading) {
            loadData();
        }
    }

}
