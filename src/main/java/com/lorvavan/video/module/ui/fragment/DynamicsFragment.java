/*
 * Shows a horizontal strip of post categories above a paged list of posts, with pull-to-refresh,
 * load-more, like, comment, report and block actions. After the views are set up, reloadData
 * fetches the categories first while the strip is empty, then chains into loadFeeds for the
 * selected category. Later reloads go straight to loadFeeds. The shared pageNo field is raised by
 * load-more and reset to 1 by refresh, a category change or a comment event. A failed request
 * rolls it back. Likes and blocks travel over EventBus, so the fragment's own subscribers
 * (onLikeEvent, blockAnchor) update the list after the server call succeeds.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import api.ImageLoader;
import api.ServerApi;
import api.UserManager;

import app.binding.FgChartsBinding;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;
import bus.ChatEventBus;
import app.data.CacheState;
import app.dialog.ActionDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ExploreMineDialog;
import app.dialog.ReportDialog;
import event.CommentSentEvent;
import util.ScreenUtils;
import util.ToastUtils;
import user.UserViewModel;

import base.BaseBindingFragment;

import callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.requestbean.DynamicsRequest;
import com.dratalio.locku.base.beans.responsebean.DynamicsCategoryResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResponse;
import com.dratalio.lockuchat.bean.BlockEvent;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.DynamicsCommentActivity;
import com.lorvavan.video.module.ui.activity.DynamicsPublishActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.activity.StoreActivity;
import com.lorvavan.video.module.ui.adapter.DynamicsAdapter;
import com.lorvavan.video.module.ui.adapter.DynamicsCategoryAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;

import model.Timestamp;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DynamicsFragment extends BaseBindingFragment<FgChartsBinding> implements View.OnClickListener {

    /**
     * Page size sent with every feed request, both the first page and each load-more page.
     */
    public final int pageSize = 10;

    public DynamicsCategoryAdapter categoryAdapter;
    public DynamicsAdapter feedAdapter;

    /**
     * One-based number of the page last requested. It is shared by loadFeeds and the load-more
     * listener, and a failed request steps it back, never below 1.
     */
    public int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Every other method reads binding, so it assumes onCreateView has already run.
        binding = FgChartsBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the status bar spacer to the device's status bar height so the header sits below
        // it.
        ViewGroup.LayoutParams statusBarParams = binding.statusBar.getLayoutParams();
        statusBarParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        binding.statusBar.setLayoutParams(statusBarParams);

        // Observing the activity-scoped UserViewModel refreshes the header on later user changes;
        // the direct call below also shows what UserManager holds now.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModelProvider.get(UserViewModel.class).userInfo.observe(getViewLifecycleOwner(), this::showUserInfo);
        showUserInfo(UserManager.getInstance().getUserInfo());

        // Order matters: both adapters must exist before reloadData, because getCurrentCategoryId
        // reads categoryAdapter and would throw on a null adapter.
        initCategoryList();
        initFeedList();
        reloadData();
        initRefresh();
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化 category column
     */
    public final void initCategoryList() {
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new DynamicsCategoryAdapter();
        binding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryItemClick(adapter, view, position));
    }

    /**
     * 初始化 feed list
     */
    public final void initFeedList() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        feedAdapter = new DynamicsAdapter();
        binding.recyclerList.setAdapter(feedAdapter);
        // Only these row views report child clicks to onFeedChildClick; taps elsewhere in a row go
        // to onFeedItemClick.
        feedAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_like, R.id.tv_comment, R.id.iv_header, R.id.tv_name);
        feedAdapter.setOnItemChildClickListener((adapter, view, position) -> onFeedChildClick(adapter, view, position));
        feedAdapter.setOnItemClickListener((adapter, view, position) -> onFeedItemClick(adapter, view, position));
    }

    /**
     * 加载分类
     */
    public final void loadCategories() {
        ServerApi.getInstance().fetchDynamicsCategories(getActivity(), new ApiCallback<DynamicsCategoryResponse>() {
            @Override
            public void onError(int status, int code, String message, DynamicsCategoryResponse response) { //request failed
                // Shows the error state only while no categories are loaded, and ends the pull
                // indicator here because no feed request follows a failure.
                updateEmptyState(true);
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(DynamicsCategoryResponse response, String message) { // request successful
                // The response replaces the strip. Feeds load only after this, so the first feed
                // request already carries a real category id. updateEmptyState hides the list, and
                // loadFeeds' success shows it again.
                categoryAdapter.setNewInstance(response.list);
                updateEmptyState(false);
                loadFeeds();
            }
        });
    }

    /**
     * 加载feed
     */
    public final void loadFeeds() {
        // Loading overlay shown for the request; both callbacks hide it again.
        binding.loadingState.root.setVisibility(View.VISIBLE);
        ServerApi.getInstance().fetchDynamics(getActivity(), new DynamicsRequest(pageNo, pageSize, getCurrentCategoryId()), new ApiCallback<DynamicsResponse>() {
            @Override
            public void onError(int status, int code, String message, DynamicsResponse response) { //request failed
                // Undoes a page step: a failed request at page 3 leaves pageNo at 2, and one at
                // page 1 leaves it at 1.
                pageNo = pageNo > 1 ? pageNo - 1 : 1;
                binding.errorState.root.setVisibility(View.VISIBLE);
                binding.loadingState.root.setVisibility(View.GONE);

                // loadFeeds serves refresh, retry, category change and comment events, so both the
                // refresh and load-more indicators are closed.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(DynamicsResponse response, String message) { // request successful

                binding.recyclerList.setVisibility(View.VISIBLE);
                binding.emptyState.root.setVisibility(View.GONE);
                binding.errorState.root.setVisibility(View.GONE);
                binding.loadingState.root.setVisibility(View.GONE);

                // Page 1 replaces the list. resetNoMoreData re-enables load-more after an earlier
                // end of data, and the old items are cleared before the new ones are added.
                if (pageNo == 1) {
                    binding.refreshLayout.resetNoMoreData();
                    feedAdapter.getData().clear();
                    feedAdapter.addData(response.feedList);
                } else {
                    feedAdapter.addData(response.feedList);
                }

                // An empty response shows the empty overlay and stops further load-more until the
                // next page-1 load resets it.
                if (response.feedList.size() == 0) {
                    binding.emptyState.root.setVisibility(View.VISIBLE);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 初始化下拉刷新和加载更多
     */
    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the next page is fetched; onError below takes the
                // step back.
                pageNo++;
                ServerApi.getInstance().fetchDynamics(getActivity(), new DynamicsRequest(pageNo, pageSize, getCurrentCategoryId()), new ApiCallback<DynamicsResponse>() {
                    @Override
                    public void onError(int status, int code, String message, DynamicsResponse response) {
                        pageNo = pageNo > 1 ? pageNo - 1 : 1;
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DynamicsResponse response, String message) {
                        // Unlike loadFeeds, this path touches no overlays. An empty page only
                        // marks the end of data, and any other page is appended.
                        if (response.feedList.size() == 0) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            feedAdapter.addData(response.feedList);
                        }

                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1. reloadData fetches the categories again only if
                // none were loaded.
                pageNo = 1;
                reloadData();
            }
        });
    }

    /**
     * 获取当前 category id，没有分类时返回 -1
     */
    public final long getCurrentCategoryId() {
        // -1 means no categories are loaded. reloadData checks for it, and it also reaches feed
        // and publish requests made before the categories arrive.
        long categoryId = -1;
        if (categoryAdapter.getData().size() > 0) {
            categoryId = categoryAdapter.getItem(categoryAdapter.getSelectedPosition()).fcId;
        }
        return categoryId;
    }

    /**
     * 重新加载数据
     */
    public final void reloadData() {
        // First launch: the strip is empty, the id is -1, so loadCategories runs and then calls
        // loadFeeds; once categories exist, a reload goes straight to loadFeeds.
        if (getCurrentCategoryId() == -1) {
            loadCategories();
        } else {
            loadFeeds();
        }
    }

    public final void showUserInfo(UserInfo userInfo) {
        // A null user leaves the header as it was.
        if (userInfo != null) {
            // Gender "1" picks the male placeholder; any other value, including null, gets the
            // female one.
            if ("1".equals(userInfo.userGender)) {
                ImageLoader.load(getContext(), userInfo.smallAvatar, binding.headerImage, R.mipmap.ic_male_portrait_placeholder);
            } else {
                ImageLoader.load(getContext(), userInfo.smallAvatar, binding.headerImage, R.mipmap.ic_female_portrait_placeholder);

            }
            binding.nameText.setText(userInfo.name);
        }
    }

    /***
     * 事件处理
     * **/
    public final void bindClickListeners() {
        binding.shopLayout.setOnClickListener(v -> onStoreClick(v));
        // Routed through onClick, which reacts only when the view's id is R.id.iv_photograph.
        binding.photographLayout.setOnClickListener(this);
        binding.errorState.root.setOnClickListener(v -> onRetryClick(v));
        binding.headerImage.setOnClickListener(v -> onChartsClick(v));
        binding.emptyState.publishButton.setOnClickListener(v -> onPublishClick(v));
        // The publish button inside the empty state is made visible here, so an empty category
        // offers a way to post.
        binding.emptyState.publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_photograph) {
            DynamicsPublishActivity.start(getContext(), getCurrentCategoryId());
        }
    }

    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the category that is already selected does nothing. A new selection reloads with
        // the new category id, from its first page.
        if (position != categoryAdapter.getSelectedPosition()) {
            categoryAdapter.setSelectedPosition(position);
            // Scrolls the strip so the newly selected category is in view.
            binding.categoryList.smoothScrollToPosition(position);
            pageNo = 1;
            reloadData();
        }
    }

    private void onStoreClick(View v) {
        StoreActivity.start(requireActivity());
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    private void onChartsClick(View v) {
        ExploreMineDialog exploreMineDialog = new ExploreMineDialog();
        exploreMineDialog.show(getChildFragmentManager(), "ChartsFragment");
    }

    private void onPublishClick(View view) {
        DynamicsPublishActivity.start(getContext(), getCurrentCategoryId());
    }

    private void onFeedChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            UserInfo userInfo = feedAdapter.getItem(position).user;
            showMoreMenu(userInfo);
        } else if (view.getId() == R.id.tv_like) {
            // The tv_like view's tag must hold the row's current liked state as a Boolean; it is
            // negated to request the opposite state.
            likeFeed(feedAdapter.getItem(position).feedId, !(Boolean) view.getTag());
        } else if (view.getId() == R.id.iv_header || view.getId() == R.id.tv_name) {
            String userStringId = feedAdapter.getItem(position).user.stringId;
            SheDetailActivity.startById(requireContext(), userStringId);
        } else if (view.getId() == R.id.tv_comment) {
            DynamicsCommentActivity.start(requireContext(), feedAdapter.getItem(position));
        }
    }

    private void onFeedItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body opens the comment screen for the same item the comment button
        // opens.
        DynamicsCommentActivity.start(getContext(), feedAdapter.getData().get(position));
    }

    /**
     * Like / Unlike
     *
     * @param feedId 动态id
     * @param liked  是否点赞
     */
    public final void likeFeed(final long feedId, final boolean liked) {
        // Nothing changes locally until the server succeeds; then the posted CacheState reaches
        // onLikeEvent, which updates the count and the liked flag.
        ServerApi.getInstance().likeFeed(getActivity(), new Timestamp(feedId, liked), new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void v, String message) {
                EventBus.getDefault().post(new CacheState(feedId, liked));
            }
        });
    }

    /**
     * 显示更多按钮
     */
    public final void showMoreMenu(final UserInfo userInfo) {
        ActionDialogFragment dialogFragment = new ActionDialogFragment();
        dialogFragment.listener = new ActionDialogFragment.ActionListener() {
            @Override
            public void onPositive() {
                // The positive action asks for block confirmation; the negative action opens the
                // report dialog and closes this menu.
                showBlockConfirm(userInfo.stringId);
            }

            @Override
            public void onNegative() {
                showReportDialog(getActivity(), userInfo.stringId);
                dialogFragment.dismiss();
            }
        };
        dialogFragment.show(getActivity().getSupportFragmentManager(), "otherInfoMorePop");
    }

    public void showReportDialog(FragmentActivity activity, String target) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.putArguments(target, 2);
        reportDialog.show(activity.getSupportFragmentManager(), "reportDialog");
    }

    public void showBlockConfirm(String stringId) {
        ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
        confirmDialog.setContent(getResources().getString(R.string.block_content));
        confirmDialog.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                blockUser(stringId);
            }

            @Override
            public void onCancel() {

            }
        };
        confirmDialog.show(getChildFragmentManager(), "blockDialog");
    }

    public final void blockUser(String id) {
        // The success callback carries a JSON body whose code decides the outcome: 0 means
        // blocked, and any other code shows the failure toast.
        ApiClient.ApiClientHolder.getInstance().getService().reportUser(new ReportUserRst(id), new BlockCallback() {
            @Override
            public void onSuccess(String data) {
                if (JsonParser.JsonParserHolder.getInstance().parse(data).code != 0) {
                    ToastUtils.show(R.string.block_fail, 0);
                } else {
                    ToastUtils.show(R.string.block_suc, 0);
                    // BlockEvent is posted on both the chat bus and the default EventBus; on the
                    // latter, blockAnchor in this fragment removes the user's posts.
                    ChatEventBus.Holder.getInstance().post(new BlockEvent(id));
                    EventBus.getDefault().post(new BlockEvent(id));
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(String msg, int code) {
                // A transport failure shows a network message, not the block failure text.
                ToastUtils.show(R.string.internet_is_not_can_use, 0);
            }
        }, this);
    }

    /**
     * 没有分类时显示错误或空状态
     */
    public final void updateEmptyState(boolean isErrorState) {
        // With categories loaded, neither branch runs and no overlay changes. With none loaded, an
        // error shows the error state and otherwise the empty state. In every case the feed list
        // is hidden.
        if (isErrorState && categoryAdapter.getData().size() == 0) {
            binding.errorState.root.setVisibility(View.VISIBLE);
            binding.loadingState.root.setVisibility(View.GONE);
            binding.emptyState.root.setVisibility(View.GONE);
        } else if (categoryAdapter.getData().size() == 0) {
            binding.emptyState.root.setVisibility(View.VISIBLE);
            binding.loadingState.root.setVisibility(View.GONE);
            binding.errorState.root.setVisibility(View.GONE);
        }
        binding.recyclerList.setVisibility(View.GONE);
    }

    /**
     * 点赞事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(CacheState cacheState) {
        if (feedAdapter != null) {
            for (int i = 0; i < feedAdapter.getData().size(); i++) {
                DynamicsListBean dynamicsListBean = feedAdapter.getItem(i);
                // Matches by feed id and stops at the first match. The count moves by one and is
                // clamped at 0: an unlike at 0 gives -1, which is stored as 0.
                if (cacheState.timestamp == dynamicsListBean.feedId) {
                    int likeNumber = dynamicsListBean.likeNumber;
                    if (cacheState.enabled) {
                        likeNumber++;
                    } else {
                        likeNumber--;
                    }
                    dynamicsListBean.likeNumber = likeNumber > 0 ? likeNumber : 0;
                    dynamicsListBean.liked = cacheState.enabled;
                    // Passing R.id.tv_like as the payload lets the adapter rebind only the like
                    // view, not the whole row.
                    feedAdapter.notifyItemChanged(i, R.id.tv_like);
                    break;
                }
            }
        }
    }

    /**
     * 收到刷新事件后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CommentSentEvent event) {
        // Reloads from the first page, so the list is replaced.
        pageNo = 1;
        // Reloads the currently selected category; it does not fetch categories again.
        loadFeeds();
    }

    /**
     * 移除被屏蔽用户的动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockAnchor(BlockEvent blockEvent) {
        if (feedAdapter != null) {
            // Removing through the iterator avoids a ConcurrentModificationException while editing
            // the adapter's list during the walk.
            Iterator iterator = feedAdapter.getData().iterator();
            UserInfo userInfo;
            while (iterator.hasNext()) {
                userInfo = ((DynamicsListBean) iterator.next()).user;
                if (blockEvent.userStringId.equals(userInfo.stringId)) {
                    iterator.remove();
                }
            }
            // A full refresh is used because any number of rows at scattered positions may have
            // been removed.
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void registerEventBus() {
        // Needed for the three @Subscribe handlers to receive CacheState, CommentSentEvent and
        // BlockEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        // Unregistering stops events from reaching this fragment and its binding after it is torn
        // down.
        EventBus.getDefault().unregister(this);
    }
}
