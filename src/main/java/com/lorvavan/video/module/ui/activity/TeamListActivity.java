/*
 * Shows a team message list with pull-to-refresh, loading pages of 10 through
 * ServerApi.fetchTeamList. pageIndex is the shared cursor: refresh and the network retry reset it
 * to 1, loadTeams requests that page, and handleTeamList advances it after data arrives. Page 1
 * replaces the list and chooses between the list and the no-data image, while later pages append
 * and keep that image hidden. The progress, network and no-data overlays are set by showLoading,
 * handleTeamList and handleLoadError.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.bean.rst.TeamMsgRequest;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.TeamListAdapter;

import androidx.annotation.Nullable;

import app.binding.TeamListBinding;

import app.bean.MessageListBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeamListActivity extends BaseActivity<TeamListBinding> {

    public static void start(Context context) {
        ActivityLauncher.launch(context, TeamListActivity.class);
    }

    /**
     * Sent as the page size with each request; pageIndex starts at 1 and is the page the next
     * loadTeams asks for.
     */
    public static final int PAGE_SIZE = 10;
    public int pageIndex = 1;

    public LinearLayoutManager layoutManager;
    public TeamListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TeamListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle(getString(R.string.app_team, getString(R.string.name)));

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Load-more is off, and each loadTeams call in this class runs with pageIndex at 1: the
        // first load, a refresh, or a retry.
        binding.refreshLayout.setEnableLoadMore(false);

        // A reversed layout places item 0 at the bottom edge and later items above it, so
        // scrollToTop's position 0 is the bottom-most item.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamListAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.networkLayout.root.setOnClickListener(this::onReloadClick);

        loadTeams();
    }

    /**
     * Uses this layout's own progress overlay instead of the base loading UI and clears the
     * no-data and network views, so a new load starts with only the spinner visible.
     */
    @Override
    public void showLoading() {
        binding.progressLayout.root.setVisibility(View.VISIBLE);
        binding.noDataImage.setVisibility(View.GONE);
        binding.networkLayout.root.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        binding.progressLayout.root.setVisibility(View.GONE);
    }

    /**
     * finishRefresh stops the pull-to-refresh animation on every branch. For example, page 1 with
     * 10 items hides all overlays, replaces the list, scrolls and sets pageIndex to 2; a null or
     * empty list on page 1 shows the no-data image and still moves pageIndex to 2.
     */
    public void handleTeamList(MessageListBean messageList) {
        binding.refreshLayout.finishRefresh();
        if (pageIndex == 1) {
            if (messageList.list != null && messageList.list.size() > 0) {
                binding.progressLayout.root.setVisibility(View.GONE);
                binding.networkLayout.root.setVisibility(View.GONE);
                binding.noDataImage.setVisibility(View.GONE);
            } else {
                binding.progressLayout.root.setVisibility(View.GONE);
                binding.networkLayout.root.setVisibility(View.GONE);
                binding.noDataImage.setVisibility(View.VISIBLE);
            }
            adapter.setNewInstance(messageList.list);
            // Runs before the increment because scrollToTop acts only while pageIndex is 1.
            scrollToTop();
            pageIndex++;
        } else {
            // On later pages a non-empty result is appended and advances pageIndex; an empty one
            // turns off auto load-more and leaves pageIndex unchanged, so the same page would be
            // requested next.
            if (messageList.list != null && messageList.list.size() > 0) {
                adapter.addData(messageList.list);
            } else {
                binding.refreshLayout.setEnableAutoLoadMore(false);
            }
            binding.progressLayout.root.setVisibility(View.GONE);
            binding.networkLayout.root.setVisibility(View.GONE);
            binding.noDataImage.setVisibility(View.GONE);
            if (messageList.list != null && messageList.list.size() > 0) {
                pageIndex++;
            }
        }
    }

    /**
     * Shows only the network overlay; the adapter keeps the items it already held and pageIndex is
     * left as it was.
     */
    public void handleLoadError() {
        binding.refreshLayout.finishRefresh();
        binding.progressLayout.root.setVisibility(View.GONE);
        binding.networkLayout.root.setVisibility(View.VISIBLE);
        binding.noDataImage.setVisibility(View.GONE);
    }

    /**
     * hideLoading runs before both handlers, which then set the remaining overlays themselves.
     */
    public final void loadTeams() {
        showLoading();
        ServerApi.getInstance().fetchTeamList(this, new TeamMsgRequest(pageIndex, PAGE_SIZE), new ApiCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean data, String message) {
                hideLoading();
                handleTeamList(data);
            }

            @Override
            public void onError(int code, int showCprResId, String message, MessageListBean data) {
                hideLoading();
                handleLoadError();
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadTeams();
    }

    private void onReloadClick(View view) {
        pageIndex = 1;
        loadTeams();
    }

    /**
     * Does nothing unless the layout manager exists and pageIndex is still 1; with the reversed
     * layout, position 0 is the bottom item.
     */
    public final void scrollToTop() {
        if (layoutManager != null && pageIndex == 1) {
            layoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
        }
    }
}
