/*
 * Shows a two-column grid of users who liked the current user, loads it from the server page by
 * page, and lets members like or pass on them by swipe, tap or an EventBus event. Loading starts
 * in onCreate and resumes through pull-to-refresh, load-more and the retry view, all of which go
 * through loadLikeMeList, which keeps page as the next page to fetch. Membership is checked
 * through isVip at each decision, and non-members get the purchase flow or a match dialog instead
 * of the action. Every like or pass ends in sendSwipeAction, and the four show methods switch
 * between the loading, error, empty and list views.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import util.DisplayUtils;
import api.ServerApi;

import app.bean.WrapperBean;
import app.binding.ActivityWhoLikeMeBinding;
import app.binding.HeaderWhoLikeMeBinding;
import app.chat.message.VipStatusManager;
import app.common.GridSpacingDecoration;
import app.common.SwipeListener;
import app.common.SwipeTouchCallback;
import app.data.OptionItem;
import app.dialog.MatchSuccessDialog;
import app.membership.MemberPayManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.bean.VipStatus;
import com.dratalio.lockuchat.bean.rsp.LikeMeListRsp;
import com.dratalio.lockuchat.bean.rst.LikeMeListRequest;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.WhoLikeMeListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import state.AppStateHolder;

import model.Action;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhoLikeMeActivity extends BaseActivity<ActivityWhoLikeMeBinding> {

    /**
     * Public so VipStateListener can rebind it after a status change; the header occupies adapter
     * position 0, so user rows sit one position after their data index.
     */
    public WhoLikeMeListAdapter adapter;
    public GridLayoutManager layoutManager;
    public SwipeTouchCallback<UserInfo> swipeHelper;
    /**
     * Next page to request: reset to 1 by refresh and retry, raised after every page-1 success and
     * after later pages only when they return at least one user.
     */
    public int page = 1;
    /**
     * Used for members on page 1 and for everyone on later pages; non-members get 6 on page 1.
     */
    public final int pageSize = 30;

    public static void start(Context context) {
        ActivityLauncher.launch(context, WhoLikeMeActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhoLikeMeBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Lets onSwipeEvent receive OptionItem events; the unregister in onDestroy keeps the bus
        // from holding a destroyed activity.
        EventBus.getDefault().register(this);

        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes loadLikeMeList replace the list instead of appending
                // to it.
                showLoading();
                page = 1;
                loadLikeMeList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Non-members cannot page past the first batch: the purchase screen opens, the
                // load-more spinner closes at once, and after 200 ms the grid returns to the top.
                if (!isVip()) {
                    // 非会员：打开购买会员并结束加载
                    showBuyMember();
                    binding.refreshLayout.finishLoadMore(0);
                    // 滑动到顶部
                    binding.recyclerView.postDelayed(() -> scrollToTop(), 200);
                } else {
                    // VIP 会员：正常加载下一页数据
                    loadLikeMeList();
                }
            }

            private void scrollToTop() {
                binding.recyclerView.scrollToPosition(0);
            }
        });

        // 重试按钮
        binding.errorLayout.root.setOnClickListener(this::onRetryClick);
        // 刷新布局设置
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableOverScrollBounce(false);

        // 设置 RecyclerView
        layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Two columns with 6 dp spacing in each direction.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dp2px(this, 6), DisplayUtils.dp2px(this, 6)));
        adapter = new WhoLikeMeListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Only taps on iv_like reach onLikeClick; other taps on a row go to onItemClick.
        adapter.addChildClickViewIds(R.id.iv_like);
        adapter.setOnItemChildClickListener(this::onLikeClick);
        adapter.setOnItemClickListener(this::onItemClick);
        // 添加 header
        HeaderWhoLikeMeBinding headerBinding = HeaderWhoLikeMeBinding.inflate(getLayoutInflater(), null, false);
        // Because this header is at position 0, onClearView subtracts one to reach the user's data
        // index.
        adapter.setHeaderView(headerBinding.rootView, 0);

        // 点击打开购买会员
        binding.buyVipView.setOnClickListener(v -> showBuyMember());

        // 设置滑动
        swipeHelper = new SwipeTouchCallback<UserInfo>(1, 14, 0.1F, 15);
        swipeHelper.setSwipeEnabled(isVip());
        swipeHelper.setSwipeListener(new SwipeListener<UserInfo>() {
            @Override
            public void onChildDraw(RecyclerView.ViewHolder currentViewHolder, float absSwipeRatio, float viewMdfDegree, int direction) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder currentViewHolder, UserInfo newCurrentItemData, int direction) {
                // The swipe direction is ignored, so any swipe counts as a like.
                likeUser(newCurrentItemData.nimId);
            }

            @Override
            public void onClearView(RecyclerView.ViewHolder currentSelectedViewHolder) {
                // When a swipe on a row ends and the viewer is not a member, that row's user is
                // shown in a match dialog that offers purchase options.
                if (!isVip()) {
                    int position = currentSelectedViewHolder.getBindingAdapterPosition();
                    // 减去 header 占的位置
                    UserInfo userInfo = adapter.getItem(position - 1);
                    if (userInfo != null) {
                        MatchSuccessDialog.newInstanceWithOptions(userInfo, BuyMemberPosition.SEE_LIKE_ME, 500)
                                .show(getSupportFragmentManager(), "matchSucDialog");
                    }
                }
            }

            @Override
            public void onAllItemsRemoved() {
                // The last card is gone, so the empty view appears and load-more stops.
                showEmpty();
                binding.refreshLayout.setEnableLoadMore(false);
            }
        });
        new ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.recyclerView);

        // The status observer is set up before the first load, so status changes during that
        // request still reach the swipe helper.
        registerStatusObserver();
        showLoading();
        loadLikeMeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeEvent(OptionItem event) {
        // Non-members get the purchase flow, and nothing is removed or sent.
        if (!isVip()) {
            showBuyMember();
            return;
        }

        // Looks for the first loaded user whose nimId equals the event label; with no match the
        // list stays unchanged, but the action is still sent.
        UserInfo userInfo = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserInfo item = adapter.getData().get(i);
            if (item.nimId.equals(event.label)) {
                userInfo = item;
                break;
            }
        }
        if (userInfo != null) {
            adapter.remove(userInfo);
            // getItemCount includes the header, so subtracting it counts only user rows; for
            // example, 1 header and 0 users gives 0 and shows the empty view.
            if (adapter.getItemCount() - adapter.getHeaderLayoutCount() <= 0) {
                showEmpty();
            }
        }
        // type 为 2 表示 pass，否则为 like
        sendSwipeAction(event.type == OptionItem.TYPE_PASS ? "pass" : "like", event.label);
    }

    public final void likeUser(String userId) {
        sendSwipeAction("like", userId);
    }

    public final void passUser(String userId) {
        sendSwipeAction("pass", userId);
    }

    public final void sendSwipeAction(final String action, final String userId) {
        // Like and pass share this request, and the action string tells them apart.
        ServerApi.getInstance().swipe(this, new Action(action, userId, true), new ApiCallback<WrapperBean>() {
            @Override
            public void onError(int rstCode, int errorCode, String msg, WrapperBean wrapperBean) {
                // Error code 35 opens the purchase flow, 53 shows the restore-limit hint, and any
                // other code shows a network-error toast.
                if (errorCode == 35) {
                    showBuyMember();
                } else if (errorCode == 53) {
                    ToastUtils.show(R.string.restore_limit_hint, 0);
                } else {
                    ToastUtils.show(R.string.network_error, 0);
                }
            }

            @Override
            public void onSuccess(WrapperBean wrapperBean, String message) {
                // Only a mutual match opens a dialog: members get the plain match dialog, and
                // non-members get the variant carrying the SEE_LIKE_ME purchase options.
                if (wrapperBean.matched) {
                    if (isVip()) {
                        MatchSuccessDialog.newInstanceFromMatch(wrapperBean).show(getSupportFragmentManager(), "matchSucDialog");
                    } else {
                        MatchSuccessDialog.newInstanceFromMatchWithOptions(wrapperBean, BuyMemberPosition.SEE_LIKE_ME, 500)
                                .show(getSupportFragmentManager(), "matchSucDialog");
                    }

                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View base, int position) {
        // Members open the profile by stringId; everyone else gets the purchase flow.
        UserInfo userInfo = this.adapter.getItem(position);
        if (!isVip()) {
            showBuyMember();
        } else {
            SheDetailActivity.startFromLike(this, userInfo.stringId);
        }
    }

    private void onLikeClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_like) {
            UserInfo userInfo = this.adapter.getItem(position);
            if (userInfo == null) {
                return;
            }

            // Non-members see the match dialog with purchase options, and the user stays in the
            // list.
            if (!isVip()) {
                MatchSuccessDialog.newInstanceWithOptions(userInfo, BuyMemberPosition.SEE_LIKE_ME, 500)
                        .show(getSupportFragmentManager(), "matchSucDialog");
            } else {
                // The row is removed before the request is sent, so it disappears at once whatever
                // the server answers.
                this.adapter.removeAt(position);
                if (this.adapter.getItemCount() - this.adapter.getHeaderLayoutCount() <= 0) {
                    showEmpty();
                }
                likeUser(userInfo.nimId);
            }
        }
    }

    /**
     * Retry behaves like refresh: it shows the loading view and reloads from page 1.
     */
    private void onRetryClick(View view) {
        showLoading();
        page = 1;
        loadLikeMeList();
    }

    public final void loadLikeMeList() {
        // 非会员首页只取 6 条
        int pageSize = page == 1 ? (isVip() ? this.pageSize : 6) : this.pageSize;
        ServerApi.getInstance().fetchLikeMeList(this, new LikeMeListRequest(page, pageSize), new ApiCallback<LikeMeListRsp>() {
            @Override
            public void onError(int rstCode, int errorCode, String msg, LikeMeListRsp likeMeListRsp) {
                // Both spinners are closed because the request may come from either refresh or
                // load-more; the error view replaces the list only when no user rows are loaded.
                hideLoading();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (adapter.getItemCount() - adapter.getHeaderLayoutCount() <= 0) {
                    showError();
                } else {
                    showContent();
                }
            }

            @Override
            public void onSuccess(LikeMeListRsp likeMeListRsp, String message) {
                hideLoading();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 1 replaces the whole list (a null list becomes empty) and always advances
                // page; for example, 6 users show the content, enable load-more and set page to 2.
                if (page == 1) {
                    if (likeMeListRsp != null && likeMeListRsp.users != null && likeMeListRsp.users.size() > 0) {
                        showContent();
                        binding.refreshLayout.setEnableLoadMore(true);
                    } else {
                        showEmpty();
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                    if (likeMeListRsp != null && likeMeListRsp.users != null) {
                        adapter.setNewInstance(likeMeListRsp.users);
                    } else {
                        adapter.setNewInstance(new ArrayList<>());
                    }
                    page++;
                } else {
                    // Later pages append and advance only when users arrive; an empty or missing
                    // list keeps page as it is and disables load-more, so reaching the end stops
                    // further pulls.
                    if (likeMeListRsp != null && likeMeListRsp.users != null
                            && likeMeListRsp.users.size() > 0) {
                        adapter.addData(likeMeListRsp.users);
                        page++;
                    }
                    binding.refreshLayout.setEnableLoadMore(likeMeListRsp != null && likeMeListRsp.users != null && likeMeListRsp.users.size() > 0);
                    showContent();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Hides only the loading layout; the other views keep whatever state they had.
        binding.loadingLayout.root.setVisibility(View.GONE);
    }

    public final void showBuyMember() {
        MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(this, BuyMemberPosition.SEE_LIKE_ME);
    }

    public final boolean isVip() {
        // Membership means status 1 in the shared app state, read again on each call so every
        // decision uses the latest stored value.
        return AppStateHolder.AppState.getInstance().getVipStatus() == 1;
    }

    public final void registerStatusObserver() {
        VipStatusManager.Instance.getInstance().observe(this, this::observeVipState);
    }

    /**
     * The emitted status is ignored: a fresh status request is made, and VipStateListener applies
     * its answer to swiping and the list.
     */
    private void observeVipState(VipStatus status) {
        AppStateHolder.AppState.getInstance().requestVipStatus(this, new VipStateListener(this));
    }

    /**
     * Each of the four show methods leaves exactly one of the loading, error, empty and list views
     * visible.
     */
    public final void showContent() {
        binding.loadingLayout.root.setVisibility(View.GONE);
        binding.errorLayout.root.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        binding.loadingLayout.root.setVisibility(View.GONE);
        binding.errorLayout.root.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);
    }

    public final void showLoadingView() {
        binding.loadingLayout.root.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.errorLayout.root.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.GONE);
    }

    public final void showError() {
        binding.loadingLayout.root.setVisibility(View.GONE);
        binding.errorLayout.root.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.GONE);
    }
}
