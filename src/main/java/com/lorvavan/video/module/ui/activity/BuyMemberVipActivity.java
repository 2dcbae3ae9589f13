/*
 * Runs the VIP membership screen: on create it requests the retention label, the product list and
 * the VIP status, and fills the screen as each answers. Tapping a product opens BuyTypeActivity,
 * the subscribe button opens BuyMemberDialog, and any of three EventBus events closes the screen.
 * vipState, selectedMember and exiting together decide whether back closes at once or first shows
 * VipInterceptPopup, which is shown at most once.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.animation.AnimatorSet;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.BillingManager;
import api.ServerApi;
import api.UserManager;
import api.VipStatusManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.ItemSpacingDecoration;
import com.lorvavan.video.module.ui.adapter.MemberInfoAdapter;
import com.lorvavan.video.module.ui.adapter.MemeberAdapter;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;

import app.binding.ActivityBuyMemberVipBinding;

import billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;

import model.Priority;
import model.ToggleState;

import app.bean.GiftInfo;
import app.bean.GiftListResult;
import app.bean.KeyInfo;
import app.bean.MediaInfo;
import app.bean.SwitchInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.VipInterceptPopup;

import app.bridge.H5Launcher;

import event.BuySuccessEvent;
import event.PaymentSuccessEvent;
import event.VipSuccessEvent;

import app.data.RefreshEvent;

public class BuyMemberVipActivity extends BaseActivity<ActivityBuyMemberVipBinding> {

    public BillingHelper vipHelper;
    public MemeberAdapter memberAdapter;
    public VipInterceptPopup payHelper;
    public KeyInfo selectedMember;
    /**
     * -1 means the status is unknown or its request failed, 1 that the VIP switch is on, 0 that it
     * is off; only 0 lets back show the popup.
     */
    public int vipState = -1;
    /**
     * Set once the retention popup has been shown, so later back presses close the screen instead.
     */
    public boolean exiting;

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyMemberVipActivity.class);
        // A start from an Application context has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public AnimatorSet animatorSet;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBuyMemberVipBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        // Registration lets the three @Subscribe methods below receive events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        BillingManager.Instance.get().register(this);
        vipHelper = BillingManager.Instance.get().getBillingHelper();

        binding.backButton.setOnClickListener(view -> finish());
        // The popup is built before loadMemberInfo runs, so that request's answer can set the
        // popup's label.
        payHelper = new VipInterceptPopup(this);

        UserManager.getInstance().refresh();
        VipStatusManager.getInstance().addListener(this, new VipStatusManager.VipStatusListener() {
            @Override public void onFailure() {
                vipState = -1;
                binding.vipStatusText.setText(getString(R.string.no_vip_tip));
            }

            @Override public void onSuccess(SwitchInfo statusState) {
                vipState = statusState.switchEnabled ? 1 : 0;
                if (statusState.switchEnabled) {
                    long now = System.currentTimeMillis();
                    long remaining = statusState.switchTime - now;
                    // Integer division by the milliseconds in a day truncates: 1.5 days left
                    // (129,600,000 ms) shows as 1 day.
                    int days = (int) (remaining / 86400000L);
                    binding.vipStatusText.setText(getString(R.string.vip_days, days));
                } else {
                    binding.vipStatusText.setText(getString(R.string.no_vip_tip));
                }
            }
        });

        // 初始化列表适配器
        MemberInfoAdapter infoAdapter = new MemberInfoAdapter();
        binding.infoList.setLayoutManager(new LinearLayoutManager(this));
        binding.infoList.addItemDecoration(new ItemSpacingDecoration(10));
        binding.infoList.setAdapter(infoAdapter);
        binding.subscribeButton.setOnClickListener(this::onSubscribeClick);

        loadMemberInfo();
        // memberAdapter is created here synchronously, before any reply from requestVipProducts
        // can reach updateProductList, which relies on it.
        initRecyclerView();
        requestVipProducts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySucEvent(BuySuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(PaymentSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(RefreshEvent event) {
        finish();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is intercepted only once the status and the label have both arrived and the popup has
     * not been shown yet; otherwise default back handling runs.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exiting && vipState != -1 && selectedMember != null) {
                handleBack();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void handleBack() {
        // Closes unless the user has no VIP (state 0), the label has loaded and the popup is still
        // unshown. Example: state 0 with a label shows the popup on the first back press and sets
        // exiting, so a later back press is no longer held.
        if (exiting || selectedMember == null || vipState != 0) {
            finish();
        } else {
            exiting = true;
            payHelper.show();
        }
    }

    public final void requestVipProducts() {
        ToggleState toggleState = new ToggleState();
        toggleState.name = "2";
        toggleState.enabled = true;
        ServerApi.getInstance().fetchProducts(this, toggleState, new ApiCallback<GiftListResult>() {

            @Override public void onError(int status, int code, String msg, GiftListResult item) {

            }

            @Override public void onSuccess(GiftListResult central, String message) {
                // A non-empty title turns the reply into a redirect: VipSuccessEvent is posted,
                // the title is opened through H5Launcher with a flag that is true only when total
                // is 2, and this screen closes without showing products.
                if (!TextUtils.isEmpty(central.title)) {
                    EventBus.getDefault().post(new VipSuccessEvent());
                    String title = central.title;
                    boolean isDualSim = (central.total == 2);
                    H5Launcher.openUrl(BuyMemberVipActivity.this, title, isDualSim);
                    finish();
                } else {
                    List<GiftInfo> productDetails = central.items;
                    if (productDetails != null) {
                        updateProductList(productDetails);
                    }
                }
            }
        });
    }

    public final void updateProductList(List<GiftInfo> vipProducts) {
        // The product list is applied only inside the success callback of the pay-method request,
        // so if that request fails the list stays empty.
        ServerApi.getInstance().fetchPayMethods(this, new Object(), new ApiCallback<List<MediaInfo>>() {
            @Override public void onSuccess(List<MediaInfo> s, String d) {
                memberAdapter.setNewInstance(vipProducts);
                // Two or more products preselect the second; a single product preselects the
                // first; an empty list selects nothing.
                if (vipProducts.size() > 1) {
                    memberAdapter.setSelectedPosition(1);
                } else if (vipProducts.size() > 0) {
                    memberAdapter.setSelectedPosition(0);
                }
                if (vipProducts != null) {
                    ArrayList<String> productIds = new ArrayList<>();
                    for (int i = 0; i < vipProducts.size(); i++) {
                        productIds.add(vipProducts.get(i).giftId);
                    }
                    // Only a non-empty id list is handed to the billing helper to preload.
                    if (productIds.size() != 0) {
                        vipHelper.preload(productIds);
                    }
                }
            }

            @Override public void onError(int status, int code, String msg, List<MediaInfo> payTypes3) {

            }
        });
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.memberList.setLayoutManager(layoutManager);
        memberAdapter = new MemeberAdapter();
        binding.memberList.setAdapter(memberAdapter);

        memberAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull returns null for a position outside the list, which the check skips.
        GiftInfo member = memberAdapter.getItemOrNull(position);
        if (member != null) {
            // BuyTypeActivity receives the product as JSON in its intent.
            BuyTypeActivity.start(this, member);
        }
    }

    public final void loadMemberInfo() {
        // Only success is handled; the stored label also enables the back interception in onKeyUp
        // through selectedMember.
        ServerApi.getInstance().fetchRetentionLabel(this, new Priority(2), new ApiCallback<KeyInfo>() {
            @Override public void onSuccess(KeyInfo keyInfo, String s) {
                selectedMember = keyInfo;
                if (payHelper != null) {
                    payHelper.setLabelText(keyInfo.keyValue);
                }
            }
        });
    }

    /**
     * Sends a view click through the same rules as the hardware back key.
     */
    public void back(View view) {
        handleBack();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubscribeClick(View view) {
        BuyMemberDialog.launchActivity(this, BuyMemberPosition.VIP_EXCLUSIVE, true);
    }
}
