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
     * builder's listener, so callers register listeners after each call.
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

    /**
     * Clears both callbacks, so results meant for an earlier screen go nowhere until new ones are
     * set.
     */
    public void reset() {
        purchaseListener = null;
        skuDetailsListener = null;
        if (billingBuilder != null) {
            billingBuilder.setListener(null);
        }

    }

    public void setSkus(ArrayList<String> skus) {
        // Stores the caller's list itself, so later changes to that list show up in the next
        // query.
        this.skus = skus;
    }

    public void setPurchaseListener(PurchaseCallback purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setSkuDetailsListener(SkuDetailsCallback skuDetailsListener) {
        this.skuDetailsListener = skuDetailsListener;
    }

    public void launchBillingFlow(Activity activity, ProductDetails skuDetails, String obfuscatedAccountId) {
        // No client means Play services were unavailable at init; the purchase listener hears
        // onError.
        if (billingClient == null) {
            if (purchaseListener != null) {
                purchaseListener.onError();
            }
            return;
        }


        // If the client is not ready, ensureConnected starts connecting and the flow is not
        // launched; the caller gets onError, and nothing retries the launch.
        if (ensureConnected()) {
            // One product per flow; the ProductDetails must come from a product details query.
            ImmutableList productDetailsParamsList =
                    ImmutableList.of(
                            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(skuDetails)
                                    .build());

            // Launch the billing flow
            com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .build();

            // The outcome arrives later in PurchaseUpdateListener, not as this call's return.
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            if (purchaseListener != null) {
                purchaseListener.onError();
            }
        }

    }

    /**
     * Despite the name, this consumes the purchase with consumeAsync rather than acknowledging it.
     */
    public  void acknowledgePurchase(Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        com.android.billingclient.api.ConsumeParams.Builder consumeParams = com.android.billingclient.api.ConsumeParams.newBuilder();
        // The builder takes purchase.getPurchaseToken(); the response goes to ConsumeResponseHandler.
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        com.android.billingclient.api.ConsumeParams acknowledgePurchase = consumeParams.build();

        billingClient.consumeAsync(acknowledgePurchase, new ConsumeResponseHandler());

    }
    public static void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseTokenString) {
        int responseCode = result.getResponseCode();

    }

    public static void onAcknowledgeResponse(com.android.billingclient.api.BillingResult result, String purchaseTokenString) {
        int responseCode = result.getResponseCode();

    }
}
