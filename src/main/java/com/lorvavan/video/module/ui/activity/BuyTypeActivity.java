/*
 * Lets the user pick a pay method for one product passed in as JSON, then runs one of two purchase
 * routes. For a method titled googlepay the server first creates an order, and GooglePayHelper,
 * set up at creation with the product's orderId as its SKU, performs the purchase and reports
 * through paymentListener. Any other method asks the server for a payment setup that launches the
 * Paytm SDK, a Chrome page or BuyWebActivity. A Paytm success posts PaymentSuccessEvent, which
 * closes this and the other purchase screens subscribed to it.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.PayAdapter;

import app.binding.BuyTypeBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.DeviceInfo;

import model.Draft;
import request.PayRequest;

import app.dialogs.BuyDiamondDialog;
import app.dialogs.BuyMonthDialog;
import app.dialogs.FreeCountdownDialog;

import app.bean.AccountBean;
import app.bean.ApiResponse;
import app.bean.DetailInfo;
import app.bean.GiftInfo;
import app.bean.MediaInfo;
import app.bean.NameBean;
import app.bean.SettingsBean;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.support.PaymentResultHandler;
import ui.support.VerifyCallback;

import app.data.RefreshEvent;

import app.common.GooglePayHelper;

import event.BuySuccessEvent;
import event.PaymentSuccessEvent;

public class BuyTypeActivity extends BaseActivity<BuyTypeBinding> {

    /**
     * Request code for the Paytm transaction; onActivityResult only handles results carrying it.
     */
    public static final int REQUEST_PAY = 123;
    public PayAdapter payTypeAdapter;
    public static final String EXTRA_PRODUCT = "vip_diamond";
    public GooglePayHelper payHelper;
    public DetailInfo buyRequest;

    public static void start(Context context, GiftInfo diamond) {
        Intent intent = new Intent(context, BuyTypeActivity.class);
        // The product travels as JSON and is read back in onCreate as a DetailInfo, so only fields
        // whose JSON names match between the two classes arrive.
        intent.putExtra(EXTRA_PRODUCT, new Gson().toJson(diamond));
        context.startActivity(intent);
    }

    public VerifyCallback paymentListener = new VerifyCallback() {
        @Override
        public void onSuccess(SettingsBean result) {
            // verify success
            if (result.type == 1) {
                BuyDiamondDialog diamondDialog = new BuyDiamondDialog();
                diamondDialog.putDiamondArgs(result.value, result.balance);
                diamondDialog.show(getSupportFragmentManager(), "buyDiamondSucDialog");
            } else {
                BuyMonthDialog monthDialog = new BuyMonthDialog();
                monthDialog.putMonthArgs(result.value);
                monthDialog.show(getSupportFragmentManager(), "buyMembershipSucDialog");
            }
        }

        @Override
        public void onFailed() {
            FreeCountdownDialog dialog = new FreeCountdownDialog();
            dialog.show(getSupportFragmentManager(), "buyFailedDialog");
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BuyTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        EventBus.getDefault().register(this);
        buyRequest = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PRODUCT), DetailInfo.class);

        payTypeAdapter = new PayAdapter(null);
        binding.payTypeList.setAdapter(payTypeAdapter);
        binding.payTypeList.setLayoutManager(new LinearLayoutManager(this));

        payHelper = new GooglePayHelper(this);
        payHelper.setCallback(paymentListener);
        // The helper is prepared with a one-element SKU list holding this product's orderId, which
        // is also the id passed to both purchase routes.
        ArrayList<String> productIds = new ArrayList<>(Arrays.asList(buyRequest.orderId));
        payHelper.initWithSkus(productIds);

        loadPayTypes();
        bindListeners();
    }

    private void onBackClick(View view) {
        finish();
    }

    public void startGooglePay(String productId, String sku) {
        showLoading();
        // This local Draft shadows the buyRequest field; host carries the product id and path the
        // pay-method title.
        Draft buyRequest = new Draft();
        buyRequest.host = productId;
        buyRequest.path = sku;
        ServerApi.getInstance().fetchMatchResult(this, buyRequest, new ApiCallback<NameBean>() {
            @Override public void onSuccess(NameBean orderResponse, String s) {
                hideLoading();
                // The purchase uses the product id and order number returned by the server, not
                // the ones sent; orderNo becomes a string by concatenation.
                payHelper.purchase(orderResponse.productId, orderResponse.orderNo + "");
            }

            @Override public void onError(int status, int code, String msg, NameBean orderResponse) {
                hideLoading();
                ToastUtils.show(R.string.pay_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    public void startPayment(String amount, long id, MediaInfo mediaInfo) {
        showLoading();
        // onPayItemClick passes the product's orderId as amount and the pay method's mediaTime as
        // id; the device id is added to the request.
        PayRequest request = new PayRequest(amount, id, DeviceInfo.getId());
        ServerApi.getInstance().fetchConfig(this, request,
                new ApiCallback<AccountBean>() {
                    @Override public void onSuccess(AccountBean response, String s) {
                        hideLoading();
                        if (response.useSdk) {
                            launchPaymentSdk(response);
                            return;
                        } else if (mediaInfo.mediaType == 2) {
                            Uri webPage = Uri.parse(response.webUrl);
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
                            webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // Naming Chrome's dispatcher makes startActivity throw when that
                                // component cannot be started, and the catch then falls back to
                                // the in-app BuyWebActivity with the same URLs.
                                webIntent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                                startActivity(webIntent);
                            } catch (Exception e) {
                                BuyWebActivity.start(BuyTypeActivity.this, response.webUrl, response.deepLinkUrl);
                            }
                        } else {
                            BuyWebActivity.start(BuyTypeActivity.this, response.webUrl, response.deepLinkUrl);
                        }

                        // Every successful reply closes this screen, except the SDK route, which waits for onActivityResult.
                        finish();
                    }

                    @Override public void onError(int status, int code, String msg, AccountBean unionResponse) {
                        hideLoading();
                        ToastUtils.show(R.string.pay_failed, Toast.LENGTH_SHORT);
                    }
                });
    }

    public void loadPayTypes() {
        // Loading shows first; each reply hides it and sets the error and empty views, so at most
        // one of the three states stays visible.
        binding.loadingState.root.setVisibility(View.VISIBLE);
        ServerApi.getInstance().fetchPayMethods(this, new Object(), new ApiCallback<List<MediaInfo>>() {
            @Override public void onSuccess(List<MediaInfo> payTypes, String d) {
                payTypeAdapter.setNewInstance(payTypes);
                binding.loadingState.root.setVisibility(View.GONE);
                binding.errorState.root.setVisibility(View.GONE);
                // An empty list shows the empty state instead of a blank list.
                if (payTypes.size() > 0) {
                    binding.emptyState.root.setVisibility(View.GONE);
                } else {
                    binding.emptyState.root.setVisibility(View.VISIBLE);
                }
            }
            @Override public void onError(int status, int code, String msg, List<MediaInfo> payTypes) {
                binding.errorState.root.setVisibility(View.VISIBLE);
                binding.emptyState.root.setVisibility(View.GONE);
                binding.loadingState.root.setVisibility(View.GONE);
            }
        });
    }

    // Asks the hidden ActivityInfo API whether this activity's window theme is translucent or floating
    public final boolean isTranslucentCompat() {
        // Defaults to false, so any reflection failure lets the orientation request go through.
        boolean result = false;
        try {
            // The internal Window styleable array is resolved against this activity's theme to get
            // the TypedArray that the hidden static method takes.
            Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleable.getField("Window");
            int[] windowStyleable = (int[])windowField.get(null);
            final TypedArray a = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            method.setAccessible(true);
            result = (boolean)method.invoke(null, a);
            a.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // On API 26 the orientation request is skipped for translucent or floating windows
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 throws an IllegalStateException when a translucent or floating activity
        // requests a fixed orientation, so the call is dropped only on that version and only when
        // the theme check says so.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentCompat()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void bindListeners() {
        binding.backButton.setOnClickListener(v -> finish());
        // A tap on the root view closes the screen, as the back button does.
        binding.rootView.setOnClickListener(v -> finish());
        // Setting a listener makes blankArea clickable, so it consumes taps on itself and they do
        // nothing.
        binding.blankArea.setOnClickListener(v -> {

        });
        payTypeAdapter.setOnItemClickListener(this::onPayItemClick);
    }

    private void onPayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaInfo mediaInfo = payTypeAdapter.getItemOrNull(position);
        if (mediaInfo != null) {
            // The title match ignores case, so GooglePay and GOOGLEPAY also take the Google Pay
            // route.
            if ("googlepay".equalsIgnoreCase(mediaInfo.mediaTitle)) {
                startGooglePay(buyRequest.orderId, mediaInfo.mediaTitle);
            } else {
                startPayment(buyRequest.orderId, mediaInfo.mediaTime, mediaInfo);
            }
        }
    }

    private void onCancelClick(View view) {
        finish();
    }

    public final void launchPaymentSdk(AccountBean unionResponse) {
        // orderId becomes a string by concatenation; the other order fields go to PaytmOrder as
        // the server sent them.
        com.paytm.pgsdk.PaytmOrder request = new com.paytm.pgsdk.PaytmOrder(unionResponse.orderId + "", unionResponse.merchantId, unionResponse.amount, unionResponse.customerId,
                unionResponse.callbackUrl);
        com.paytm.pgsdk.TransactionManager plugin = new com.paytm.pgsdk.TransactionManager(request, new PaymentResultHandler());
        // The result comes back to onActivityResult under REQUEST_PAY.
        plugin.startTransaction(this, REQUEST_PAY);
    }

    public static void onEmptyClick(View view) {

    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a Paytm result with a non-empty response extra is read; a missing extra or another
        // request code is ignored.
        if (requestCode == REQUEST_PAY && data != null && !TextUtils.isEmpty(data.getStringExtra("response"))) {
            ApiResponse response = ApiResponse.parse(data.getStringExtra("response"));
            // Only status TXN_SUCCESS posts PaymentSuccessEvent, which closes this activity
            // through onVipEvent and any other subscribed purchase screens; other statuses leave
            // the screen open.
            if (response != null && TextUtils.equals(response.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaymentSuccessEvent());
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the helper's callback so the helper no longer holds paymentListener, which refers
        // to this activity.
        payHelper.setCallback(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any of the three purchase events closes the screen.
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
}
