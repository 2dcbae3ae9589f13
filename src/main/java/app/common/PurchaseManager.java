package app.common;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import ui.support.PurchaseCallback;
import ui.support.SkuDetailsCallback;

public class PurchaseManager extends BillingManager {
    public PurchaseManager() {
        super();
    }

    public static volatile PurchaseManager instance = null;

    /**
     * Lazily created; every call after the first also runs reset, dropping both listeners and the
     * builder's d, so callers register listeners after each call.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) {
            synchronized (PurchaseManager.class) {
                if (instance == null) {
                    instance = new PurchaseManager();
                }
            }
        } else {
            instance.reset();
        }
        return instance;
    }

    public void reset() {
        purchaseListener = null;
        skuDetailsListener = null;
        if (billingBuilder != null) {
            billingBuilder.d = null;
        }

    }

    /**
     * Keeps the caller's list itself, so later edits to it change what init queries.
     */
    public void setSkus(ArrayList<String> skus) {
        this.skus = skus;
    }

    public void setPurchaseListener(PurchaseCallback purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setSkuDetailsListener(SkuDetailsCallback skuDetailsListener) {
        this.skuDetailsListener = skuDetailsListener;
    }

    /**
     * A null client reports onError; if not yet connected, a connection is started and onError
     * fires, so the caller has to try again after setup.
     */
    public void launchBillingFlow(Activity activity, ProductDetails skuDetails, String obfuscatedAccountId) {
        if (billingClient == null) {
            if (purchaseListener != null) {
                purchaseListener.onError();
            }
            return;
        }


        if (ensureConnected()) {
            ImmutableList productDetailsParamsList =
                    ImmutableList.of(
                            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.a()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .c(skuDetails)
                                    .a());

            // Launch the billing flow
            com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.a()
                    .e(productDetailsParamsList)
                    .c(obfuscatedAccountId)
                    .a();

            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            if (purchaseListener != null) {
                purchaseListener.onError();
            }
        }

    }

    /**
     * This consumes the purchase through consumeAsync, so an inapp product can be bought again.
     */
    public  void acknowledgePurchase(Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        com.android.billingclient.api.ConsumeParams.Builder consumeParams = com.android.billingclient.api.ConsumeParams.b();
        // The builder takes purchase.i(); the response goes to ConsumeResponseHandler.
        consumeParams.a = purchase.i();
        com.android.billingclient.api.ConsumeParams acknowledgePurchase = consumeParams.a();

        billingClient.consumeAsync(acknowledgePurchase, new ConsumeResponseHandler());

    }
    public static void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseTokenString) {
        int responseCode = result.a;

    }

    public static void onAcknowledgeResponse(com.android.billingclient.api.BillingResult result, String purchaseTokenString) {
        int responseCode = result.a;

    }
}
