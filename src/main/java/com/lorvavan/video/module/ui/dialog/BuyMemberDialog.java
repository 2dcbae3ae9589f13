/*
 * Runs the membership purchase screen as an Activity. onCreate registers with EventBus and the
 * billing manager, reads the start page and primitive flag from the "data" bundle, shows the
 * loading overlay and calls initViews. initViews then starts three independent server requests:
 * the product list, the retention label used by the back-intercept popup, and VIP state tracking.
 * It also sets up a banner ViewPager2 whose two stacked background images crossfade while swiping,
 * and which a main-thread Handler auto-advances every 3 s. Payment, refresh or buy-success events
 * close the screen, and finish always posts a DialogCloseEvent.
 */
package com.lorvavan.video.module.ui.dialog;

import callback.ApiCallback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;

import api.BillingManager;
import api.ServerApi;
import api.VipStatusManager;

import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.KeyInfo;
import app.bean.MediaInfo;
import app.bean.NameBean;
import app.bean.SwitchInfo;
import app.binding.BuyMemberDialogBinding;
import app.bridge.H5Launcher;
import app.data.RefreshEvent;
import app.dialog.VipInterceptPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.activity.BuyTypeActivity;
import com.lorvavan.video.module.ui.adapter.BuyMemberAnimatorAdapter;
import com.lorvavan.video.module.ui.adapter.BuyMemberPointAdapter;
import com.lorvavan.video.module.ui.adapter.MembershipAdapter;

import androidx.annotation.NonNull;

import billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;

import model.Draft;
import model.Priority;
import model.ToggleState;

import event.BuySuccessEvent;
import event.DialogCloseEvent;
import event.PaymentSuccessEvent;
import event.PurchaseEvent;

import util.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ScreenUtils;

import loading.LoadingHelper;

@Deprecated
public class BuyMemberDialog extends BaseActivity<BuyMemberDialogBinding> {
    public static final String DIALOG_TAG = "buyMemberDialog";
    /**
     * Message codes for autoSwitchHandler: MSG_AUTO_SCROLL advances the banner one page, and
     * MSG_RESUME_SCROLL restarts page animations 100 ms after a page change settles.
     */
    public static final int MSG_AUTO_SCROLL = 1001;
    public static final int AUTO_SCROLL_DELAY = 3000; // 3 秒
    public static final int MSG_RESUME_SCROLL = 1002;

    /**
     * Keys inside the "data" Bundle extra that the launch helpers write and onCreate reads.
     */
    public static final String KEY_POSITION = "position";
    public static final String KEY_PRIMITIVE = "primitive";

    public MembershipAdapter membershipAdapter;
    public BuyMemberAnimatorAdapter animatorAdapter; // vip 动画 设置
    public KeyInfo memberInfo;

    public BillingHelper billingHelper;
    public List<GiftInfo> products;
    public List<MediaInfo> payMethods;
    /**
     * Sent as the enabled flag of the product request, so it must be read from the bundle before
     * fetchMemberInfo runs; onCreate does this before initViews.
     */
    public boolean isPrimitive;

    public LoadingHelper loadingHelper;
    /**
     * Banner start page, taken from the bundle in onCreate and replaced by SWIPE_NO_LIMIT when the
     * bundle holds no position.
     */
    public BuyMemberPosition position;
    /**
     * Set by every page selection, whether it comes from a drag, a dot tap or the auto-scroll
     * handler; only MSG_RESUME_SCROLL handling clears it.
     */
    public boolean userSwiped = false; // 是否是用户滑动

    public AnimatorSet animatorSet;

    /**
     * -1 means unknown or failed, 0 means the VIP switch is off, 1 means on; observeVipState sets
     * it. Back interception happens only at 0.
     */
    public int vipState = -1;

    /**
     * Page whose banner animation was last started; MSG_RESUME_SCROLL uses it to stop that page's
     * animation when another page is now shown.
     */
    public int currentPage;

    /**
     * Opens the screen at the default SWIPE_NO_LIMIT page.
     */
    public static void launchFromFragment(Fragment fragment) {
        launchFromFragmentWithPosition(fragment, BuyMemberPosition.SWIPE_NO_LIMIT);
    }

    /**
     * Writes no KEY_PRIMITIVE, so onCreate's getBoolean falls back to false.
     */
    public static void launchFromFragmentWithPosition(Fragment fragment, BuyMemberPosition position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_POSITION, position);
        Intent data = new Intent(fragment.requireContext(), BuyMemberDialog.class);
        data.putExtra("data", bundle);
        fragment.requireActivity().startActivity(data);
        fragment.requireActivity().overridePendingTransition(R.anim.selector_anim_in, R.anim.ps_anim_fade_in);
    }

    public static void launchFromActivity(FragmentActivity activity) {
        launchFromActivityWithPosition(activity, BuyMemberPosition.SWIPE_NO_LIMIT);
    }

    public static void launchFromActivityWithPosition(FragmentActivity activity, BuyMemberPosition position) {
        launchActivity(activity, position, false);
    }

    /**
     * Both values travel inside one Bundle under the "data" extra; overridePendingTransition after
     * startActivity applies the custom enter animation.
     */
    public static void launchActivity(FragmentActivity activity, BuyMemberPosition position, boolean isPrimitive) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_POSITION, position);
        bundle.putSerializable(KEY_PRIMITIVE, isPrimitive);
        Intent data = new Intent(activity, BuyMemberDialog.class);
        data.putExtra("data", bundle);
        activity.startActivity(data);
        activity.overridePendingTransition(R.anim.selector_anim_in, R.anim.ps_anim_fade_in);
    }

    /**
     * Listeners are removed before cancel so no end callbacks fire; the set itself is kept so
     * startAnimation can start it again.
     */
    public final void stopAnimator() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    public VipInterceptPopup mVipInterceptPopup;
    public boolean backPressed = false;

    /**
     * The intercept popup appears at most once per screen: backPressed is set before showing it,
     * so the next back press finishes. The popup also needs memberInfo loaded and vipState 0;
     * otherwise the screen closes at once.
     */
    public final void handleBack() {
        if (!backPressed && memberInfo != null && vipState == 0) {
            backPressed = true;
            mVipInterceptPopup.show();
        } else {
            finish();
        }
    }

    /**
     * True only when exactly one payment method was loaded and its mediaTitle equals that literal,
     * ignoring case.
     */
    public final boolean isGooglePayOnly() {
        return payMethods != null
                && payMethods.size() == 1
                && payMethods.get(0).mediaTitle.equalsIgnoreCase("googlepay");
    }

    public void startBilling(String productId, String productSource) {
        billingHelper.pay(productId, productSource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so success events can close the screen even while
        // loading; onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding = BuyMemberDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // Pushes the back button below the status bar by using the status bar height as its top
        // margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.ivTitleBack.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        binding.ivTitleBack.setLayoutParams(layoutParams);
        binding.ivTitleBack.setOnClickListener(v -> handleBack());
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            position = (BuyMemberPosition) data.getSerializable(KEY_POSITION);
            if (position == null) {
                position = BuyMemberPosition.SWIPE_NO_LIMIT;
            }
            isPrimitive = data.getBoolean(KEY_PRIMITIVE, false);
        }
        loadingHelper = new LoadingHelper(this);

        // Registration has to come before the helper is fetched, and the helper must exist before
        // loadProducts calls preload on it.
        BillingManager.Instance.get().register(this);
        billingHelper = BillingManager.Instance.get().getBillingHelper();
        // The overlay stays up until loadProducts or an error callback switches to another state.
        showLoadingState();
        initViews();

    }

    public int pageIndex;

    /**
     * The dot indicator is built from animatorAdapter's data, so it shows one dot per banner page;
     * tapping a dot moves the pager. The page-change callback drives the background crossfade and
     * auto-scroll timing. It is registered before the adapter and start page are set, so the
     * initial setCurrentItem is also seen by it.
     */
    public final void setupViewPager() {

        // 动画
        animatorAdapter = new BuyMemberAnimatorAdapter();
        //  指示器
        BuyMemberPointAdapter buyMemberPointAdapter = new BuyMemberPointAdapter();
        buyMemberPointAdapter.setNewInstance(animatorAdapter.getData());
        buyMemberPointAdapter.setOnItemClickListener((adapter, view, pos) -> onPointItemClick(adapter, view, pos));
        binding.rvBannerTotal.setLayoutManager(new LinearLayoutManager(BuyMemberDialog.this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvBannerTotal.setAdapter(buyMemberPointAdapter);
        // Indexed by page number; the idle handler indexes it without a bounds check, so the
        // banner must not have more pages than this array has entries.
        int[] bannerBackgrounds = {
                R.drawable.vip_card_bg1,
                R.drawable.vip_card_bg2,
                R.drawable.vip_card_bg3,
                R.drawable.vip_card_bg4,
                R.drawable.vip_card_bg5,
                R.drawable.vip_card_bg6,
                R.drawable.vip_card_bg7,
                R.drawable.vip_card_bg8,
                R.drawable.vip_card_bg9,

        };
        // ivBg shows the current page's background and ivBg2 shows the neighbour being swiped
        // toward; their alphas always sum to 1 during a drag.
        binding.bannerVip.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            //当前所在页面，若此时你正在往右滑，那此时就是该页面还未滑至另外一侧，即positionOffset在0.几到0.0之间
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                //position代表当前第几页，positionOffset代表左右页的偏移比例
                float normal = position + positionOffset;//计算后得到滑动的位置（百分比）
                // Example for a rightward drag from pageIndex 2: position 2 with offset 0.3 gives
                // normal 2.3, so ivBg2 gets index 3 at alpha 0.3 and ivBg keeps index 2 at alpha
                // 0.7. For a leftward drag the pager reports position 1 with offset 0.7, giving
                // normal 1.7, so ivBg2 gets index 1 at alpha 0.3 and ivBg gets 0.7. That is why
                // the alphas are swapped in the left branch.
                if (normal > pageIndex) {
                    if ((pageIndex + 1) >= 0 && (pageIndex + 1) < bannerBackgrounds.length) {
                        binding.ivBg2.setImageResource(bannerBackgrounds[pageIndex + 1]);//设置右侧图片，方便过渡
                    }
                    binding.ivBg.setImageResource(bannerBackgrounds[pageIndex]);
                    binding.ivBg.setAlpha(1 - positionOffset);//设置当前图片的透明度，设置了这个图片渐渐消失，露出下层的新的图片
                    binding.ivBg2.setAlpha(positionOffset);

                } else if (normal < pageIndex) {//往左滑同理
                    if ((pageIndex - 1) >= 0 && (pageIndex - 1) < bannerBackgrounds.length)
                        binding.ivBg2.setImageResource(bannerBackgrounds[pageIndex - 1]);
                    binding.ivBg.setImageResource(bannerBackgrounds[pageIndex]);
                    binding.ivBg.setAlpha(positionOffset);
                    binding.ivBg2.setAlpha(1 - positionOffset);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Log.e("onPageScrolled", "onPageScrollStateChanged=" + state);

                // Commit the settled page as pageIndex and reset the two layers so the next drag
                // starts from a single opaque background.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    pageIndex = binding.bannerVip.getCurrentItem();
                    binding.ivBg.setImageResource(bannerBackgrounds[pageIndex]);//最后将过渡界面的下层图片设置好
                    binding.ivBg.setAlpha(1);//然后要重新设置上层图片的透明度
                    binding.ivBg2.setAlpha(0);//将过渡的右侧图片重置为透明
                }

                // The return skips the generic idle branch below, because MSG_RESUME_SCROLL
                // schedules the next auto-scroll itself after restarting the animations.
                if (state == ViewPager2.SCROLL_STATE_IDLE && userSwiped) {
                    // 翻页结束后，延迟 100 毫秒恢复自动滑动
                    autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
                    autoSwitchHandler.removeMessages(MSG_RESUME_SCROLL);
                    autoSwitchHandler.sendEmptyMessageDelayed(MSG_RESUME_SCROLL, 100);
                    return;
                }
                // While dragging, pending auto-scroll is dropped so it cannot move the page under
                // the finger.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // 手指拖动时暂停自动滑动
                    autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Removing first keeps at most one auto-scroll message pending.
                    autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
                    autoSwitchHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setCurrentItem calls from the handler or the dot indicator also trigger
                // onPageSelected, so the flag is true after any page change.
                userSwiped = true;//监听滑动来自于用户还是代码
                buyMemberPointAdapter.setSelectedIndex(position);
            }
        });
        // Marks the start page before the adapter is attached; position.getPosition() must be a
        // valid index into animatorAdapter's items.
        animatorAdapter.getItem(position.getPosition()).selected = true;
        binding.bannerVip.setAdapter(animatorAdapter); // 设置viewpager 的 适配器
        binding.bannerVip.setCurrentItem(position.getPosition(), false); // 设置初始化Position
        currentPage = binding.bannerVip.getCurrentItem(); // 获取 当前的 索引
        pageIndex = currentPage;
        // For page 0 ivBg is left as it is; any other start page needs its background set and the
        // overlay layer hidden.
        if (currentPage != 0) {
            binding.ivBg.setImageResource(bannerBackgrounds[currentPage]);
            binding.ivBg.setAlpha(1);//然后要重新设置上层图片的透明度
            binding.ivBg2.setAlpha(0);//将过渡的右侧图片重置为透明
        }
    }

    /**
     * The requests started here run asynchronously; setupViewPager and the click listeners do not
     * wait for them.
     */
    public void initViews() {
        mVipInterceptPopup = new VipInterceptPopup(this);
        membershipAdapter = new MembershipAdapter();
        binding.rvGood.setAdapter(membershipAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(BuyMemberDialog.this, 3);
        binding.rvGood.setLayoutManager(layoutManager);
        // Selection changes are routed to onMembershipItemClick so the adapter's selected index
        // stays the single source for onBuyClick.
        membershipAdapter.setOnItemClickListener((adapter, view, position) -> onMembershipItemClick(adapter, view, position));
        fetchMemberInfo();
        binding.tvOpen.setOnClickListener(v -> onBuyClick(v));
        binding.layoutCommonNetworkError.root.setOnClickListener(v -> onRetryClick(v));
        setupViewPager();
        loadMemberConfig(); // 加载vip配置
        observeVipState();
    }

    /**
     * Shows loading and re-runs the same three loads as initViews; the banner is not rebuilt.
     */
    private void onRetryClick(View v) {
        showLoadingState();
        fetchMemberInfo();
        loadMemberConfig();
        observeVipState();
    }

    /**
     * Reads the grid's selected index; getItemOrNull returns null when nothing is at that index,
     * for example an empty list, and the tap then does nothing.
     */
    private void onBuyClick(View v) {
        GiftInfo content = membershipAdapter.getItemOrNull(membershipAdapter.getSelectedIndex());
        if (content != null) {
            BuyTypeActivity.start(this, content);
        }
    }

    private void onBackClick(View v) {
        handleBack();
    }

    /**
     * Runs on the main looper because it touches views. MSG_AUTO_SCROLL wraps around: with 5 pages
     * and current item 4, 4 + 1 < 5 fails, so it jumps to 0. Each handled message schedules the
     * next one, so the loop continues until a drag, onStop or onDestroy removes it.
     */
    public final Handler autoSwitchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_AUTO_SCROLL:
                    RecyclerView.Adapter adapter = binding.bannerVip.getAdapter();
                    if (adapter != null) {
                        int currentItem = binding.bannerVip.getCurrentItem();
                        if (currentItem + 1 < adapter.getItemCount()) {
                            binding.bannerVip.setCurrentItem(binding.bannerVip.getCurrentItem() + 1);
                        } else {
                            binding.bannerVip.setCurrentItem(0);
                        }
                    }
                    // 确保移除任何挂起的自动滑动消息
                    autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
                    // 延迟 3 秒后开始自动滑动
                    autoSwitchHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY);

                    break;
                // The string payloads tell animatorAdapter to stop the previous page's animation
                // and start the shown page's one without a full rebind.
                case MSG_RESUME_SCROLL:
                    if (currentPage != binding.bannerVip.getCurrentItem()) {
                        animatorAdapter.notifyItemChanged(currentPage,"stop_Anim");
                    }
                    animatorAdapter.notifyItemChanged(binding.bannerVip.getCurrentItem(),"start_Anim");
                    // 恢复 ViewPager 的自动滑动
                    userSwiped = false; // 重置 userSwiped 标志
                    // 用户滑动结束后更新 currentPage 为当前项的位置
                    currentPage = binding.bannerVip.getCurrentItem();
                    autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL); // 确保移除任何挂起的自动滑动消息
                    autoSwitchHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, AUTO_SCROLL_DELAY); // 延迟 3 秒后开始自动滑动
                    break;
            }

        }
    };


    /**
     * Drops the pending auto-scroll so it cannot move the page right after the tap; the idle
     * callback schedules a new one once the page settles.
     */
    private void onPointItemClick(BaseQuickAdapter adapter, View view, int pos) {

        autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
        binding.bannerVip.setCurrentItem(pos);
    }

    /**
     * A full refresh redraws both the old and the new selected cells.
     */
    private void onMembershipItemClick(BaseQuickAdapter adapter, View view, int pos) {
        membershipAdapter.setSelectedIndex(pos);
        membershipAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to match the product and pay type. On success it tracks the event and bills
     * with the server's returned productId, passing the requested productId as the second
     * argument. On error the loading dialog is hidden and a pay-failed toast is shown.
     */
    public void initiatePurchase(String productId, String payType, String source) {
        showLoading();
        Draft matchRequest = new Draft();
        matchRequest.host = productId;
        matchRequest.path = payType;
        ServerApi.getInstance().fetchMatchResult(this, matchRequest, new ApiCallback<NameBean>() {
            @Override
            public void onSuccess(NameBean responseInfo, String msg) {
                hideLoading();
                Analytics.getInstance().track("initiate_purchase", productId, source);
                startBilling(responseInfo.productId, productId);
            }

            @Override
            public void onError(int code, int errorCode, String errorMsg, NameBean data) {
                hideLoading();
                ToastUtils.show(R.string.pay_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Two outcomes: a non-empty title is treated as a URL, so the code posts PurchaseEvent, opens
     * the title in the H5 launcher with the flag total == 2, and finishes. Otherwise a non-null
     * items list goes on to loadProducts. When the title is empty and items is null, neither
     * branch runs and the overlay state is left unchanged.
     */
    public final void fetchMemberInfo() {
        ToggleState keyRequest = new ToggleState();
        keyRequest.name = "2";
        keyRequest.enabled = isPrimitive;
        ServerApi.getInstance().fetchProducts(this, keyRequest, new ApiCallback<GiftListResult>() {
            @Override
            public void onSuccess(GiftListResult responseInfo, String msg) {
                if (!TextUtils.isEmpty(responseInfo.title)) {
                    EventBus.getDefault().post(new PurchaseEvent());
                    H5Launcher.openUrl(BuyMemberDialog.this, responseInfo.title, responseInfo.total == 2);
                    finish();
                } else if (responseInfo.items != null) {
                    loadProducts(responseInfo.items);
                }
            }

            @Override
            public void onError(int code, int errorCode, String errorMsg, GiftListResult data) {
                showErrorState();
            }
        });
    }

    /**
     * Products are shown only after the payment methods arrive; if that request fails, the error
     * state is shown even though products are in hand. The default selection is index 1 when there
     * are at least two products (3 products selects the middle one) and index 0 for a single
     * product. Every giftId is preloaded into billing, and an empty list ends in the empty state.
     */
    public final void loadProducts(List<GiftInfo> responseInfo) {
        ServerApi.getInstance().fetchPayMethods(this, new Object(), new ApiCallback<List<MediaInfo>>() {
            @Override
            public void onSuccess(List<MediaInfo> responseInfo2, String msg) {
                membershipAdapter.setNewInstance(responseInfo);
                if (responseInfo.size() > 1) { // 默认选中中间第一个
                    membershipAdapter.setSelectedIndex(1);
                } else if (responseInfo.size() > 0) {
                    membershipAdapter.setSelectedIndex(0);
                }
                payMethods = responseInfo2;
                if (responseInfo != null) {
                    ArrayList<String> buyIds = new ArrayList<>();
                    for (int i = 0; i < responseInfo.size(); i++) {
                        buyIds.add(responseInfo.get(i).giftId);
                    }
                    if (buyIds.size() != 0) {
                        billingHelper.preload(buyIds);
                    }
                }
                if (responseInfo == null || responseInfo.size() == 0) {
                    showEmptyState();
                } else {
                    showProductsState();
                }

            }

            @Override
            public void onError(int code, int errorCode, String errorMsg, List<MediaInfo> data) {
                showErrorState();
            }
        });
    }

    /**
     * Each of these success or refresh events simply closes the screen, which also posts
     * DialogCloseEvent through finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(PaymentSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(RefreshEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySucEvent(BuySuccessEvent event) {
        finish();
    }

    /**
     * Clearing every message and callback stops pending banner work from touching views after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        autoSwitchHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Back falls through to the default handling when the popup was already used, VIP state is
     * unknown, or the label has not loaded. Otherwise handleBack runs: vipState 1 finishes and
     * vipState 0 shows the popup once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed || vipState == -1 || memberInfo == null) {
                return super.onKeyDown(keyCode, event);
            } else {
                handleBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The four state methods toggle the progress, network-error and empty overlays; the products
     * state hides all three so the content underneath shows.
     */
    public final void showProductsState() {
        binding.rlProgress.root.setVisibility(View.GONE);
        binding.layoutCommonNetworkError.root.setVisibility(View.GONE);
        binding.layoutCommonEmpty.root.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        binding.rlProgress.root.setVisibility(View.GONE);
        binding.layoutCommonNetworkError.root.setVisibility(View.GONE);
        binding.layoutCommonEmpty.root.setVisibility(View.VISIBLE);
    }

    public final void showErrorState() {
        binding.rlProgress.root.setVisibility(View.GONE);
        binding.layoutCommonNetworkError.root.setVisibility(View.VISIBLE);
        binding.layoutCommonEmpty.root.setVisibility(View.GONE);
    }

    public final void showLoadingState() {
        binding.rlProgress.root.setVisibility(View.VISIBLE);
        binding.layoutCommonNetworkError.root.setVisibility(View.GONE);
        binding.layoutCommonEmpty.root.setVisibility(View.GONE);
    }

    /**
     * The listener is registered against this activity and only writes vipState; no UI changes
     * here.
     */
    public final void observeVipState() {
        VipStatusManager.getInstance().addListener(this, new VipStatusManager.VipStatusListener() {
            @Override
            public void onFailure() {
                vipState = -1;
            }

            @Override
            public void onSuccess(SwitchInfo switchInfo) {
                vipState = switchInfo.switchEnabled ? 1 : 0;
            }
        });
    }

    /**
     * Only success is handled: memberInfo stays null on failure, so back presses then close the
     * screen directly. A loaded label both enables back interception and sets the popup's text.
     */
    public final void loadMemberConfig() {
        Priority request = new Priority(2);
        ServerApi.getInstance().fetchRetentionLabel(this, request, new ApiCallback<KeyInfo>() {
            @Override
            public void onSuccess(KeyInfo result, String msg) {
                memberInfo = result;
                if (mVipInterceptPopup != null) {
                    mVipInterceptPopup.setLabelText(result.keyValue);
                }
            }
        });
    }

    /**
     * Null-guarded because loadingHelper is created in onCreate.
     */
    @Override
    public void showLoading() {
        if (loadingHelper != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    /**
     * Pulses tvOpenAnim: scaleX goes 1 to 1.1, scaleY 1 to 1.5 and alpha 1 to 0.2 over 1100 ms
     * after a 500 ms delay, each repeating from the start without end. The set is built once and
     * restarted on later calls.
     */
    public final void startAnimation() {
        stopAnimator();
        if (animatorSet == null) {
            ValueAnimator scaleAnimatorX = ObjectAnimator.ofFloat(binding.tvOpenAnim, "scaleX", 1.0f, 1.1f);
            ValueAnimator scaleAnimatorY = ObjectAnimator.ofFloat(binding.tvOpenAnim, "scaleY", 1.0f, 1.5f);
            ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.tvOpenAnim, "alpha", 1.0f, 0.2f);
            scaleAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimatorX.setRepeatMode(ValueAnimator.RESTART);
            scaleAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimatorY.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, alphaAnimator);
            animatorSet.setDuration(1100);
            animatorSet.setStartDelay(500);
        }
        animatorSet.start();
    }

    /**
     * Each return to the foreground restarts the button pulse and the 3000 ms auto-scroll that
     * onStop halted.
     */
    @Override
    public void onStart() {
        super.onStart();
        startAnimation();
        autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
        autoSwitchHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 3000);
    }

    /**
     * Stops the pulse and the banner loop while the screen is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAnimator();
        autoSwitchHandler.removeMessages(MSG_AUTO_SCROLL);
    }

    /**
     * Every finish path, including event-triggered ones, posts DialogCloseEvent and applies the
     * exit animation with no enter animation for the screen below.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new DialogCloseEvent());
        overridePendingTransition(0, R.anim.selector_anim_out);
    }

}
