/*
 * Lists, in a paged two-column grid, the users the current user has liked or passed, chosen by the
 * isLike argument. onViewCreated wires the list, pull-to-refresh and load-more, then starts three
 * independent requests: the first user page, the VIP status and the gift catalogue. The page
 * number, VIP flag and gift list are fields shared by those callbacks; non-VIP users are held to
 * one screen of scrolling and cannot open profiles, and both limits open a membership dialog.
 * Tapping an item's gift icon sends a random gift, which on success also sends a chat message and
 * removes that user from the list.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DisplayUtils;
import api.ServerApi;
import api.VipStatusManager;

import callback.ApiCallback;

import base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rst.GetGiftsRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.dratalio.lockuchat.ui.ChatMessageSender;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.CurrentDiamondActivity;
import com.lorvavan.video.module.ui.activity.MainActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.adapter.CardHistoryAdapter;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.SwipeHistoryBinding;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.bean.SwitchInfo;

import app.membership.MemberPayManager;

import util.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.CloseEvent;
import app.data.RefreshEvent;

import app.dialog.MatchSuccessDialog;

import app.common.GridSpacingDecoration;

import model.ExtendedRange;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 查看已like或pass用户的页面
 */
public class SwipeHistoryFragment extends BaseBindingFragment<SwipeHistoryBinding> {

    /**
     * Number of users asked for in each page request.
     */
    public static final int PAGE_SIZE = 20;

    public boolean isLike;
    /**
     * One-based number of the next page to fetch; loadUsers raises it only after a successful
     * response, and pull-to-refresh or the error view reset it to 1.
     */
    public int page = 1;
    public CardHistoryAdapter adapter;
    /**
     * False until the VIP status callback reports, so the non-VIP limits apply during that wait.
     */
    public boolean isVip;
    /**
     * Stays null until the gift list loads; sendRandomGift checks for that before choosing a gift.
     */
    public List<GiftBeanRsp> gifts;

    public static SwipeHistoryFragment newInstance(boolean isLike) {
        SwipeHistoryFragment fragment = new SwipeHistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLike", isLike);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without this key, the list shows passed users.
            isLike = arguments.getBoolean("isLike", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        binding = SwipeHistoryBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping the error view restarts loading from page 1.
        binding.errorView.getRoot().setOnClickListener(this::onRefreshClicked);

        binding.emptyView.emptyBtn.setOnClickListener(this::onCloseClicked);

        // 列表
        adapter = new CardHistoryAdapter();
        final GridLayoutManager layoutManager  = new GridLayoutManager(requireContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dp2px(requireContext(), 5), DisplayUtils.dp2px(requireContext(), 5)));

        // Taps on the gift icon go to the child listener; taps elsewhere on an item go to the item
        // listener.
        adapter.addChildClickViewIds(R.id.iv_gift);
        adapter.setOnItemChildClickListener(this::onGiftChildClicked);
        adapter.setOnItemClickListener(this::onUserItemClicked);

        showLoadingState();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches the current page value, which after the previous success
                // already points at the next page.
                reloadUsersOf(SwipeHistoryFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                setPageOf(SwipeHistoryFragment.this, 1);
                loadUsers();
            }
        });

        // 滑动门槛
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Allows one dialog per drag gesture: cleared after the dialog opens and set again
            // only when a new drag begins, so further scrolling in the same gesture opens nothing
            // more.
            public boolean canTriggerLimit = true;
            // Running sum of every dy reported, used as the list's vertical offset.
            public int scrollDistance;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canTriggerLimit = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                int height = binding.recyclerView.getHeight();
                if (!isVipOf(SwipeHistoryFragment.this)) {
                    // Non-VIP users may scroll only one list height. Example: height 1000 and a
                    // total of 1040 give scrollBy(0, -40); that scroll reports dy -40 and brings
                    // the total back to 1000.
                    if (scrollDistance >= height) {
                        binding.recyclerView.scrollBy(0, height - scrollDistance);
                        if (canTriggerLimit) {
                            canTriggerLimit = false;
                            BuyMemberDialog.launchFromFragmentWithPosition(SwipeHistoryFragment.this, BuyMemberPosition.SWIPE_NO_LIMIT);
                        }
                    }
                }
            }
        });

        // The three requests run independently, and their callbacks may arrive in any order.
        loadUsers();
        refreshVipStatus();
        loadGifts();
    }

    /**
     * Delivered on the main thread; re-queries VIP status whenever a RefreshEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(RefreshEvent event) {
        refreshVipStatus();
    }

    @Override
    public void registerEventBus() {
        // Registration is what lets the @Subscribe method above receive RefreshEvent.
        EventBus.getDefault().register(this);
    }

    private void onRefreshClicked(View v) {
        page = 1;
        loadUsers();
    }

    private void onCloseClicked(View v) {
        // CloseEvent goes to other subscribers; the host activity is finished only when it is not
        // MainActivity.
        EventBus.getDefault().post(new CloseEvent());

        if (requireActivity() instanceof MainActivity) {
            // do nothing
        } else {
            requireActivity().finish();
        }
    }

    private void onGiftChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // A stale position yields null from getItemOrNull, and the click is dropped.
        final UserInfo item = getAdapterOf(this).getItemOrNull(position);
        if (item == null) {
            return;
        }

        if (view.getId() == R.id.iv_gift) {
            sendRandomGift(item);
        }
    }

    private void onUserItemClicked(BaseQuickAdapter adapter, View view, int position) {
        UserInfo userInfo = getAdapterOf(this).getItemOrNull(position);
        if (userInfo == null) {
            return;
        }

        // Non-VIP users get the membership dialog instead of the profile.
        if (!isVipOf(this)) {
            BuyMemberDialog.launchFromFragmentWithPosition(this, BuyMemberPosition.UNLOCK_INFO);
            return;
        }

        SheDetailActivity.startById(requireContext(), userInfo.stringId);
    }

    public final void loadUsers() {
        // The request carries the page, the page size and "like" or "pass" taken from isLike.
        ExtendedRange range = new ExtendedRange(page, PAGE_SIZE, isLike ? "like" : "pass");
        ServerApi.getInstance().fetchSwipeHistory(this, range, new ApiCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> result, String msg) {
                // Page 1 replaces the list and shows the empty overlay when no users came back;
                // later pages append, so an empty later page keeps the rows already shown.
                if (getPageOf(SwipeHistoryFragment.this) == 1) {
                    getAdapterOf(SwipeHistoryFragment.this).setNewInstance(result);
                    if (result.size() > 0) {
                        showContentOf(SwipeHistoryFragment.this);
                    } else {
                        showEmptyIfNoDataOf(SwipeHistoryFragment.this);
                    }
                } else {
                    getAdapterOf(SwipeHistoryFragment.this).addData(result);
                    showContentOf(SwipeHistoryFragment.this);
                }

                // 查看之后进行累加，当页加载失败后不会影响数据
                setPageOf(SwipeHistoryFragment.this, getPageOf(SwipeHistoryFragment.this) + 1);

                // Both finish calls run on every outcome, so neither the refresh nor the load-more
                // indicator stays open.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int status, int err, String msg, List<UserInfo> result) {
                // Shows the error overlay even when earlier pages are already listed; page is left
                // unchanged, so a retry asks for the same page.
                showErrorOf(SwipeHistoryFragment.this);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    public void loadGifts() {
        // Requests the catalogue in the device language; failures are ignored here and leave gifts
        // null.
        final GetGiftsRst rst = new GetGiftsRst(Locale.getDefault().getLanguage(), 1);
        ServerApi.getInstance().fetchGiftList(this, rst, new ApiCallback<List<GiftBeanRsp>>() {
            @Override
            public void onError(int status, int err, String msg, List<GiftBeanRsp> result) {
            }

            @Override
            public void onSuccess(List<GiftBeanRsp> result, String msg) {
                setGiftsOf(SwipeHistoryFragment.this, result);
            }
        });
    }

    /**
     * Called after the first page and after a gift removes a user, so the empty overlay appears
     * once the last row is gone.
     */
    public final void showEmptyIfNoData() {
        if (getAdapterOf(this).getData().size() == 0) {
            showEmptyState();
        }
    }

    public final void refreshVipStatus() {
        final SwipeHistoryFragment fragment = this;
        // The result only updates isVip and nothing is redrawn, so a change takes effect on the
        // next scroll or tap.
        VipStatusManager.getInstance().addListener(this, new VipStatusManager.VipStatusListener() {
            @Override
            public void onSuccess(SwitchInfo switchInfo) {
                // The onFailure branch leaves isVip at its previous value.
                setVipOf(fragment, switchInfo.switchEnabled);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public final void sendRandomGift(UserInfo user) {
        // A missing gift list shows a network error toast and starts one new load; the tap itself
        // is not repeated once the list arrives.
        if (user == null || gifts == null) {
            ToastUtils.show(R.string.network_error, 0);
            if (gifts == null) {
                loadGifts(); // 重试一次
            }
            return;
        }

        Random random = new Random();
        // Picks 0, 1 or 2, so only the first three gifts can be chosen; with fewer gifts an
        // out-of-range pick sends nothing, e.g. two gifts and index 2.
        int index = random.nextInt(3);
        if (index < gifts.size()) {
            sendGift(user, gifts.get(index));
        }
    }

    public final void sendGift(UserInfo user, GiftBeanRsp gift) {
        // The sender is built before the request so its callbacks can reach this user; a false
        // onCanSendMsg opens the member purchase flow.
        final ChatMessageSender chatSender = new ChatMessageSender(new ChatMessageSender.MessageSendCallback() {
            @Override
            public void onSendMsg(IMMessage msg) {
            }

            @Override
            public long getSendUserId() {
                return user != null ? user.id : 0;
            }

            @Override
            public void onNotifyItemChanged(IMMessage msg) {
            }

            @Override
            public void onCanSendMsg(boolean ok, FreeMsgNumRst rst) {
                if (!ok) {
                    MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(requireActivity(), BuyMemberPosition.CHAT_NO_LIMIT);
                }
            }

            @Override
            public void onNotifyItemChangedOrAdd(IMMessage msg) {
            }
        }, requireActivity());

        // Scene is fixed at 1 for gifts sent from this page.
        final SendGiftRst rst = new SendGiftRst();
        rst.anchorStringId = user.stringId;
        rst.giftId = gift.id;
        rst.scene = 1;
        // The gift is recorded on the server first; the chat message is built only from that
        // response.
        ServerApi.getInstance().sendGiftRecord(this, rst, new ApiCallback<SendGiftRsp>() {
            @Override
            public void onSuccess(SendGiftRsp result, String msg) {
                GiftMsgAttachment attachment = new GiftMsgAttachment(
                        result.giftUrl,
                        result.meGiftName,
                        result.id,
                        result.diamond,
                        result.meGiftDesc,
                        result.score,
                        result.sheGiftName,
                        result.sheGiftDesc,
                        result.giftEffects
                );
                // Sent as a peer-to-peer custom message to the user's nimId, carrying the
                // attachment built from the server response.
                IMMessage message = MessageBuilder.createCustomMessage(user.nimId, SessionTypeEnum.P2P, attachment);
                chatSender.sendWithFreeCheck(message, false);
                // The user leaves the list after every successful gift, whatever the match result.
                getAdapterOf(SwipeHistoryFragment.this).remove(user);
                showEmptyIfNoData();
                if (result.matchSuccess) {
                    MatchSuccessDialog matchSuccessDialog = MatchSuccessDialog.newInstance(user);
                    matchSuccessDialog.show(getChildFragmentManager(), "swipeSuccessDialog");
                }
            }

            @Override
            public void onError(int status, int err, String msg, SendGiftRsp result) {
                // Error codes 35 and 9 each open their own purchase path; any other code only
                // shows a send failure toast.
                if (err == 35) {
                    BuyMemberDialog.launchFromFragmentWithPosition(SwipeHistoryFragment.this, BuyMemberPosition.CHAT_NO_LIMIT);
                } else if (err == 9) {
                    ToastUtils.show(R.string.diamond_is_sufficient, 0);
                    CurrentDiamondActivity.start(requireContext());
                } else {
                    ToastUtils.show(R.string.send_failed, 0);
                }
            }
        });
    }

    /**
     * Each of the four state methods sets the same three overlays; the content state hides all
     * three so the list shows.
     */
    public final void showContentState() {
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.errorView.getRoot().setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.errorView.getRoot().setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
    }

    public final void showErrorState() {
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.errorView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    public final void showLoadingState() {
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        binding.errorView.getRoot().setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.GONE);
    }

    /**
     * Static accessors and forwarders used by the anonymous callbacks and listeners above to read
     * and change this fragment's fields and state.
     */
    public static CardHistoryAdapter getAdapterOf(SwipeHistoryFragment instance) {
        return instance.adapter;
    }
    public static boolean isVipOf(SwipeHistoryFragment instance) {
        return instance.isVip;
    }
    public static int getPageOf(SwipeHistoryFragment instance) {
        return instance.page;
    }
    public static void setGiftsOf(SwipeHistoryFragment instance, List input) {
        instance.gifts = input;
    }
    public static void setVipOf(SwipeHistoryFragment instance, boolean input) {
        instance.isVip = input;
    }
    public static void setPageOf(SwipeHistoryFragment instance, int input) {
        instance.page = input;
    }
    public static void reloadUsersOf(SwipeHistoryFragment instance) {
        instance.loadUsers();
    }
    public static void showEmptyIfNoDataOf(SwipeHistoryFragment instance) {
        instance.showEmptyIfNoData();
    }
    public static void showContentOf(SwipeHistoryFragment instance) {
        instance.showContentState();
    }
    public static void showErrorOf(SwipeHistoryFragment instance) {
        instance.showErrorState();
    }
}
