/*
 * Drives in-app purchases for one screen on top of the shared PurchaseManager. The constructor
 * registers this helper's purchase and product-details listeners, and initWithSkus hands over the
 * product ids and connects, after which the details answer is stored in skuDetailsList. purchase
 * looks up the chosen id there and launches the billing flow. Each purchase result is sent to the
 * server by onPurchaseReceived, and the VerifyCallback hears either success with the server's
 * settings or a failure.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import api.ServerApi;
import app.bean.OptionsBean;
import app.bean.SettingsBean;
import bean.PurchaseBean;
import callback.ApiCallback;
import com.google.gson.Gson;
import ui.support.PurchaseCallback;
import ui.support.SkuDetailsCallback;
import ui.support.VerifyCallback;
import util.ToastUtils;

public class GooglePayHelper {
    public final Activity activity;
    public VerifyCallback callback;
    /**
     * Shared singleton; getInstance clears earlier listeners, so the most recently built helper is
     * the one that hears results.
     */
    public PurchaseManager purchaseManager;
    /**
     * Null until the first product-details answer arrives; purchase fails with a toast while it is
     * null.
     */
    public List<ProductDetails> skuDetailsList;

    public GooglePayHelper(Activity activity) {
        this.activity = activity;
        setupListeners();
    }

    public void setupListeners() {
        // Must come before the two setters below, since getInstance on an existing manager resets
        // its listeners.
        purchaseManager = PurchaseManager.getInstance();

        /*
         * 成功回调
         */
        purchaseManager.setPurchaseListener(new PurchaseCallback() {

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {

                // Also receives purchases returned by queryPurchases during init, so owned
                // purchases not yet consumed go through the same server check and consume step.
                for (Purchase purchase : purchases) {
                    List<String> products = purchase.getProducts();
                    // Only the first product id of each purchase is sent; a purchase with no
                    // products is skipped.
                    if (products.size() > 0) {
                        PurchaseBean purchaseBean = new PurchaseBean();
                        purchaseBean.purchaseToken = purchase.getPurchaseToken();
                        purchaseBean.productId = products.get(0);
                        // accountId stays unset unless getAccountIdentifiers() is non-null and its obfuscated account id is non-empty.
                        if (purchase.getAccountIdentifiers() != null && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId())) {
                            purchaseBean.accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                        }
                        onPurchaseReceived(purchase, purchaseBean);
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.show(com.lorvavan.video.R.string.Google_pay_failed, 0);
                if (callback != null) {
                    // The failure callback is posted to the main thread, so it runs on the UI
                    // thread after this method returns.
                    new Handler(Looper.getMainLooper()).post(() -> notifyPurchaseFailed());
                }

            }

            @Override
            public void onFailed(int responseCode) {
                ToastUtils.show(com.lorvavan.video.R.string.Google_pay_failed, 0);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> notifyPurchaseFailedDelayed());
                }
            }

            private void notifyPurchaseFailed() {
                callback.onFailed();
            }

            private void notifyPurchaseFailedDelayed() {
                callback.onFailed();
            }
        });

        purchaseManager.setSkuDetailsListener(new SkuDetailsCallback() {
            @Override
            public void onSkuDetails(String itemType, List<ProductDetails> skuDetailsList) {
                // Only inapp results are kept; BillingManager reports every details answer as
                // inapp.
                if ("inapp".equals(itemType)) {
                    GooglePayHelper.this.skuDetailsList = skuDetailsList;
                }
            }

            // Details errors leave skuDetailsList as it was, so purchase shows the failure toast
            // if it is still null.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int responseCode) {

            }
        });
    }


    /**
     * Order matters: skus must be set before init, because init's queries read the manager's skus
     * field.
     */
    public void initWithSkus(ArrayList<String> skus) {
        purchaseManager.setSkus(skus);
        purchaseManager.init(activity);

    }

    /**
     * Has the server verify the purchase and deliver its order; only then is the purchase consumed (so
     * the product can be bought again) and the success dialog shown. A refused verification is a
     * failed payment.
     */
    public void onPurchaseReceived(Purchase purchase, PurchaseBean purchaseBean) {
        ServerApi.getInstance().fetchPayInfo(activity, purchaseBean, new ApiCallback<OptionsBean>() {
            @Override
            public void onSuccess(OptionsBean result, String msg) {
                // Consumption happens only after the server accepts. If the server call fails, the
                // purchase stays unconsumed and is returned again by the next queryPurchases.
                purchaseManager.acknowledgePurchase(purchase);
                if (callback != null) {
                    // The verify answer carries the same JSON keys as the SettingsBean the callback takes.
                    Gson gson = new Gson();
                    callback.onSuccess(gson.fromJson(gson.toJson(result), SettingsBean.class));
                }
            }

            @Override
            public void onError(int status, int code, String msg, OptionsBean data) {
                ToastUtils.show(com.lorvavan.video.R.string.Google_pay_failed, 0);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public void purchase(String sku, String obfuscatedAccountId) {
        // Checked on every call, before the stored details are used.
        if (!BillingManager.isGooglePlayAvailable(activity)) {
            ToastUtils.show(com.lorvavan.video.R.string.Google_pay_unavailable, 0);
            return;
        }

        if (skuDetailsList != null) {

            ProductDetails skuDetails = null;
            for (int i = 0; i < skuDetailsList.size(); i++) {
                // The first entry whose getProductId() equals sku wins; no match shows the failure toast
                // without launching.
                if (sku.equals(skuDetailsList.get(i).getProductId())) {
                    skuDetails = skuDetailsList.get(i);
                    break;
                }
            }
            if (skuDetails == null) {
                ToastUtils.show(com.lorvavan.video.R.string.Google_pay_failed, 0);
                return;
            }


            // The account id travels with the flow; the result comes back through the purchase
            // listener set in setupListeners.
            purchaseManager.launchBillingFlow(activity, skuDetails, obfuscatedAccountId);
        } else {
            ToastUtils.show(com.lorvavan.video.R.string.Google_pay_failed, 0);
        }
    }

}
