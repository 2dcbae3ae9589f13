/*
 * Shows one user's profile header and a paged list of that user's feed posts, with like, delete,
 * comment, block and report actions on each post. onCreate reads the user from the intent, decides
 * whether it is someone else's profile, builds the adapter with that flag and loads page 1.
 * pageNumber is the shared paging state: pull-to-refresh resets it, and each successful load
 * advances it. Like, delete and block requests do not change the list directly; on success they
 * post EventBus events that this activity, registered from onCreate until onDestroy, receives in
 * order to update a like count, reload from page 1 or close the screen.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.requestbean.MyDynamicsRequest;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResponse;
import com.dratalio.lockuchat.bean.BlockEvent;
import com.dratalio.lockuchat.bean.rst.DelDynamicsRequest;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.MyDynamicsAdapter;

import callback.ApiCallback;

import androidx.annotation.NonNull;

import app.binding.SheDynamicBinding;

import bus.ChatEventBus;

import chatapi.BlockCallback;
import chatapi.ApiClient;
import chatapi.JsonParser;

import api.ImageLoader;
import api.ServerApi;
import api.UserManager;

import event.CommentSentEvent;

import model.Timestamp;

import util.ToastUtils;
import util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.CacheState;

import app.dialog.ActionDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ReportDialog;

public class ShedDynamicActivity extends BaseActivity<SheDynamicBinding> {

    /**
     * Next page to request; it starts at 1 and rises by one only after a successful load.
     */
    public int pageNumber = 1;
    /**
     * Page size sent with every request.
     */
    public final int pageSize = 10;
    public UserInfo userInfo;
    /**
     * True when the shown user is not the logged-in user; it is set in onCreate before the adapter
     * is built, because the adapter takes it in its constructor.
     */
    public boolean isOtherUser = true;
    public MyDynamicsAdapter dynamicsAdapter;

    /**
     * getItemOrNull guards against a position that no longer maps to an item, so a stale click
     * does nothing.
     */
    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicsListBean item = dynamicsAdapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.iv_more2) {
            showMoreMenu(item.user);
        } else if (view.getId() == R.id.tv_like) {
            // The like view's tag carries its current liked state, and the request asks for the
            // opposite; for example, a tag of true sends an unlike.
            boolean isLiked = (boolean) view.getTag();
            likeDynamic(item.feedId, !isLiked);
        } else if (view.getId() == R.id.iv_more) {
            // Deletes the post at that row by its feedId; the list only changes once the delete
            // succeeds and triggers a reload.
            deleteDynamic(dynamicsAdapter.getItem(position).feedId);
        } else if (view.getId() == R.id.tv_comment) {
            DynamicsCommentActivity.start(this, dynamicsAdapter.getItem(position));
        }
    }

    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap anywhere else on the row opens the same comment screen as the comment button.
        DynamicsCommentActivity.start(this, dynamicsAdapter.getData().get(position));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPublishClick(View view) {
        DynamicsPublishActivity.start(this, 4L);
    }

    /**
     * The user travels as a Serializable extra under "user", the same key onCreate reads back, so
     * the two must stay in step.
     */
    public static void start(Context context, UserInfo user) {
        Intent intent = new Intent(context, ShedDynamicActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    public final void blockUser(String userStringId) {

        // Block goes through the report endpoint with only the user's string id, and the result
        // comes back as a raw response string.
        ApiClient.ApiClientHolder.getInstance().getService().reportUser(new ReportUserRst(userStringId), new BlockCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.debug("recent", "response=" + response);
                // A transport success can still be a refusal: any parsed code other than 0 counts
                // as a block failure.
                if (JsonParser.JsonParserHolder.getInstance().parse(response).code != 0) {
                    ToastUtils.show(R.string.block_fail, 0);
                    return;
                }
                ToastUtils.show(R.string.block_suc, 0);
                // The same BlockEvent is posted on both buses, so subscribers on either one hear
                // of the block; this activity's own getBlockEvent receives the EventBus copy.
                ChatEventBus.Holder.getInstance().post(new BlockEvent(userStringId));
                EventBus.getDefault().post(new BlockEvent(userStringId));
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.show(R.string.internet_is_not_can_use, 0);
            }
        }, this);

    }

    public final void likeDynamic(final long feedId, final boolean isLiked) {
        // No count changes here; the like count changes only after the server accepts the request,
        // through the CacheState that onLikeEvent handles.
        ServerApi
                .getInstance()
                .likeFeed(this, new Timestamp(feedId, isLiked), new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data, String message) {
                        EventBus.getDefault().post(new CacheState(feedId, isLiked));
                    }
                });
    }

    public final void deleteDynamic(final long feedId) {
        ServerApi.getInstance()
                .deleteDynamics(this, new DelDynamicsRequest(feedId), new ApiCallback<Void>() {

                    @Override
                    public void onSuccess(Void data, String message) {
                        // The CommentSentEvent makes onRefreshEvent reload from page 1, which is
                        // how the deleted post leaves the list.
                        EventBus.getDefault().post(new CommentSentEvent());
                    }
                });
    }

    public final void loadDynamics() {

        // Needs userInfo set from the intent; the request asks for pageNumber with pageSize items
        // of that user's posts.
        ServerApi.getInstance().fetchMyDynamics(ShedDynamicActivity.this, new MyDynamicsRequest(pageNumber, pageSize, userInfo.id),
                new ApiCallback<DynamicsResponse>() {
                    @Override
                    public void onError(int httpCode, int code, String message, DynamicsResponse data) {
                        // Keeps the same page, never below 1, so the next load asks for it again.
                        // For example, 3 stays 3 and 1 stays 1.
                        pageNumber = pageNumber > 1 ? pageNumber : 1;
                        // Both indicators are finished whichever gesture started the load, so
                        // neither a refresh nor a load-more spinner stays running.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        showNetworkError();
                    }

                    @Override
                    public void onSuccess(DynamicsResponse data, String b) {
                        // Page 1 replaces the list and decides between the empty state and the
                        // list; any later page is appended.
                        if (pageNumber == 1) {
                            dynamicsAdapter.setNewInstance(data.feedList);
                            if (dynamicsAdapter.getData().size() == 0) {
                                showEmptyState();
                            } else {
                                hideAllStates();
                            }
                        } else {
                            hideAllStates();
                            dynamicsAdapter.addData(data.feedList);
                        }
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // Advances paging: the first load asks for page 1 and leaves 2; a
                        // load-more then asks for 2 and leaves 3, until a refresh resets to 1.
                        pageNumber++;
                    }
                });
    }

    public final void setupAdapter() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The child click ids must be registered for the child listener to fire for these four
        // views.
        dynamicsAdapter = new MyDynamicsAdapter(isOtherUser);
        binding.recycler.setAdapter(dynamicsAdapter);
        dynamicsAdapter.addChildClickViewIds(R.id.iv_more, R.id.iv_more2, R.id.tv_like, R.id.tv_comment);
        dynamicsAdapter.setOnItemChildClickListener(this::onDynamicChildClick);
        dynamicsAdapter.setOnItemClickListener(this::onDynamicItemClick);
    }

    /**
     * Blocking happens only after the user confirms in this dialog; cancel does nothing.
     */
    public void confirmBlock(String userStringId) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setContent(getResources().getString(R.string.block_content));
        dialogFragment.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {

                blockUser(userStringId);
            }

            @Override
            public void onCancel() {

            }
        };
        dialogFragment.show(getSupportFragmentManager(), "blockDialog");
    }

    /**
     * The four state helpers each set the progress, network and empty overlays, with at most one
     * of them visible; the list itself is never hidden by them.
     */
    public final void hideAllStates() {
        binding.progress.root.setVisibility(View.GONE);
        binding.network.root.setVisibility(View.GONE);
        binding.emptyLayout.root.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        binding.progress.root.setVisibility(View.GONE);
        binding.network.root.setVisibility(View.GONE);
        binding.emptyLayout.root.setVisibility(View.VISIBLE);
    }

    public final void showNetworkError() {
        binding.progress.root.setVisibility(View.GONE);
        binding.network.root.setVisibility(View.VISIBLE);
        binding.emptyLayout.root.setVisibility(View.GONE);
    }

    public final void showLoadingState() {
        binding.progress.root.setVisibility(View.VISIBLE);
        binding.network.root.setVisibility(View.GONE);
        binding.emptyLayout.root.setVisibility(View.GONE);
    }

    /**
     * Positive leads to the block confirmation, negative opens the report dialog and closes this
     * menu; both use the stringId of the post's author.
     */
    public final void showMoreMenu(UserInfo userInfo) {

        ActionDialogFragment popup = new ActionDialogFragment();
        popup.listener = new ActionDialogFragment.ActionListener() {
            @Override
            public void onPositive() {
                confirmBlock(userInfo.stringId);
            }

            @Override
            public void onNegative() {
                showReportDialog(ShedDynamicActivity.this, userInfo.stringId);
                popup.dismiss();
            }
        };
        popup.show(getSupportFragmentManager(), "otherInfoMorePop");
    }

    public void showReportDialog(FragmentActivity activity, String userStringId) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.putArguments(userStringId, 2);
        reportDialog.show(activity.getSupportFragmentManager(), "reportDialog");
    }

    /**
     * Closes the screen when the blocked user is the one being shown; TextUtils.equals also
     * accepts null ids without throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBlockEvent(BlockEvent blockEvent) {
        boolean equals = TextUtils.equals(blockEvent.userStringId, userInfo.stringId);
        if (equals) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request can post an event, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        binding = SheDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.container);

        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        //判断是否是其他用户的
        isOtherUser = !userInfo.stringId.equals(UserManager.getInstance().getUserInfo().stringId);
        binding.titleBar.setVisibility(isOtherUser ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(isOtherUser ? View.GONE : View.VISIBLE);
        // A gender of "1" selects the male placeholder, background and icon; any other value,
        // including null, selects the female ones.
        if ("1".equals(userInfo.userGender)) { //男
            ImageLoader.loadImage(this, userInfo.smallAvatar, binding.headerImage, R.mipmap.ic_male_portrait_placeholder);
            binding.gender.setBackgroundResource(R.drawable.shape_gender_male);
        } else {
            ImageLoader.loadImage(this, userInfo.smallAvatar, binding.headerImage, R.mipmap.ic_female_portrait_placeholder);
            binding.gender.setBackgroundResource(R.drawable.shape_gender_female);
        }
        binding.back.setOnClickListener(this::onBackClick);
        binding.gender.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("1", userInfo.userGender) ?
                R.mipmap.gender_male : R.mipmap.gender_female, 0, 0, 0);
        binding.gender.setText(new StringBuilder(userInfo.age + "").append("").toString());
        binding.name.setText(userInfo.name);
        binding.vip.setVisibility(userInfo.fakeVip ? View.VISIBLE : View.GONE);
        binding.online.setVisibility(userInfo.online ? View.VISIBLE : View.GONE);
        binding.realLogo.setVisibility(userInfo.humanVerify ? View.VISIBLE : View.GONE);
        binding.emptyLayout.publishButton.setOnClickListener(this::onPublishClick);
        binding.emptyLayout.publishButton.setVisibility(View.VISIBLE);
        // Load-more keeps pageNumber so the next page is fetched; refresh resets it to 1 so the
        // list is replaced.
        binding.refresh.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadDynamics();
            }

            // pull to refresh
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadDynamics();
            }
        });
        // The loading state shows until the first result, and setupAdapter must run before
        // loadDynamics because the callbacks fill dynamicsAdapter.
        showLoadingState();
        setupAdapter();
        loadDynamics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a confirmed like or unlike to the first post whose feedId matches the event's
     * timestamp value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(CacheState event) {
        if (dynamicsAdapter != null) {
            for (int i = 0; i < dynamicsAdapter.getData().size(); i++) {
                DynamicsListBean item = dynamicsAdapter.getItem(i);
                if (event.timestamp == item.feedId) {
                    int count = item.likeNumber;
                    if (event.enabled) {
                        count++;
                    } else {
                        count--;
                    }
                    // The count is clamped at zero; for example, an unlike on a post with 0 likes
                    // gives -1, which is stored as 0.
                    item.likeNumber = count > 0 ? count : 0;
                    item.liked = event.enabled;
                    // Passes the tv_like id as the change payload, then stops after the first
                    // match.
                    dynamicsAdapter.notifyItemChanged(i, R.id.tv_like);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CommentSentEvent event) {
        // Any CommentSentEvent reloads from page 1, replacing the list with fresh data.
        pageNumber = 1;
        loadDynamics();
    }
}
