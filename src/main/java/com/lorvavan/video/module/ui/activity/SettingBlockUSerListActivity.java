/*
 * Lists the users the current account has blocked and lets each one be unblocked from its row.
 * onCreate builds the list and then calls loadBlockedUsers, which either fills the adapter or
 * shows the empty layout. Tapping a row's unblock view sends that user to the server, and the row
 * is removed only after the server confirms. showStateView is the single switch among the empty,
 * loading, network-error and list views, so each outcome shows one of them and hides the others.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.bean.rsp.BlockUserListRsp;
import com.dratalio.lockuchat.bean.rst.UnblockUserRst;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.BlockUserAdapter;

import app.binding.BlockListBinding;

import java.util.List;

import chatapi.ApiClient;
import chatapi.ResultCallback;

public class SettingBlockUSerListActivity extends BaseActivity<BlockListBinding> {

    /**
     * Holds the rows; unblock success removes items from it, and the count left afterwards decides
     * when the empty layout appears.
     */
    public BlockUserAdapter blockUserAdapter;

    public static void start(Context context) {
        ActivityLauncher.launch(context, SettingBlockUSerListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BlockListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitleText(getString(R.string.blocked_list));
        setupRecyclerView();
        loadBlockedUsers();
    }

    /**
     * Must run before loadBlockedUsers, because both server callbacks use blockUserAdapter.
     * Registering tv_unblock as a child click id is what makes the child listener fire for that
     * view.
     */
    public final void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        blockUserAdapter = new BlockUserAdapter(this);
        blockUserAdapter.addChildClickViewIds(R.id.tv_unblock);
        binding.recyclerView.setAdapter(blockUserAdapter);
        blockUserAdapter.setOnItemChildClickListener(this::onUnblockClick);
    }

    /**
     * The clicked position is mapped back to its BlockUserListRsp, so the unblock request and the
     * later remove use the same object.
     */
    private void onUnblockClick(BaseQuickAdapter adapter, View view, int position) {
        unblockUser(blockUserAdapter.getItem(position));
    }

    public final void unblockUser(BlockUserListRsp blockUserListRsp) {

        // A failed call leaves the list unchanged and shows the network layout, so the user still
        // appears as blocked.
        ApiClient.ApiClientHolder.getInstance().getService().unblockUser(this, new UnblockUserRst(blockUserListRsp.userStringId),
                new ResultCallback<Void>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Void data) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        blockUserAdapter.remove(blockUserListRsp);
                        // When the last row goes (one item removed from a list of one leaves size
                        // 0), the empty layout replaces the list, overriding the visibility set
                        // just above.
                        if (blockUserAdapter.getData().size() == 0) {
                            showStateView(binding.emptyLayout.root);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg, int errorCode) {
                        showStateView(binding.networkLayout.root);
                    }
                });
    }

    public final void loadBlockedUsers() {

        ApiClient.ApiClientHolder.getInstance().getService().getBlockList(this, new ResultCallback<List<BlockUserListRsp>>() {
            @Override
            public void onSuccess(List<BlockUserListRsp> data) {
                // A null list and an empty list both mean nothing is blocked.
                if (data == null || data.size() == 0) {
                    showStateView(binding.emptyLayout.root);
                } else {
                    showStateView(binding.recyclerView);
                    blockUserAdapter.setNewInstance((List<BlockUserListRsp>) data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showStateView(binding.networkLayout.root);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Hides all four views first, so at most one stays visible; passing null leaves every one
     * hidden.
     */
    public final void showStateView(View showView) {
        binding.emptyLayout.root.setVisibility(View.GONE);
        binding.loadingLayout.root.setVisibility(View.GONE);
        binding.networkLayout.root.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
        }
    }
}
