// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClient (no registry here
// serves the ProductDetails generation of the library, and Play billing is a device service). It answers
// unpaid: a purchase flow ends with USER_CANCELED (ITEM_UNAVAILABLE for a product the store does not know).
// Product queries return only what a test registered, and only a test's own call
// (TestHooks.approveNextPurchase) makes the next purchase flow succeed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    /**
     * Only some of the library's response codes are defined here; the ones given have the same
     * values as in the library.
     */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The stand-in store, shared by every client: products a test registered, purchases not yet consumed. */
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static int approvedPurchases;
    /** Purchase token -> product, for each approved purchase whose token no server has checked yet. */
    private static final Map<String, String> ISSUED = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, unlike in the library, which uses it to reach the Google Play
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This always reports OK on the main thread without contacting any service; the library
     * connects to Google Play and can report a failed setup or a later disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        BillingResult result = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result);
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The activity is ignored and no purchase screen appears. The outcome reaches the listener at
     * once, and it is USER_CANCELED unless a test approved a purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (params.productDetailsParamsList.isEmpty() || params.productDetailsParamsList.get(0).productDetails == null) {
            return deliver(result(BillingResponseCode.DEVELOPER_ERROR, "No product details"), null);
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        final Purchase purchase;
        synchronized (BillingClient.class) {
            if (!PRODUCTS.containsKey(productId)) {
                return deliver(result(BillingResponseCode.ITEM_UNAVAILABLE, "Item unavailable"), null);
            }
            for (Purchase owned : OWNED.values()) {
                if (owned.getProducts().contains(productId)) {
                    return deliver(result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned"), null);
                }
            }
            if (approvedPurchases == 0) {
                deliver(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                return result(BillingResponseCode.OK, "");
            }
            approvedPurchases--;
            purchase = new Purchase(productId, "stand-in-token-" + UUID.randomUUID(), params.obfuscatedAccountId);
            OWNED.put(purchase.getPurchaseToken(), purchase);
            ISSUED.put(purchase.getPurchaseToken(), productId);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        deliver(result(BillingResponseCode.OK, ""), purchases);
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        BillingResult result;
        if (!ready) {
            result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else {
            synchronized (BillingClient.class) {
                for (Purchase purchase : OWNED.values()) {
                    ProductDetails details = PRODUCTS.get(purchase.getProducts().get(0));
                    if (details == null || details.getProductType().equals(params.productType)) {
                        purchases.add(purchase);
                    }
                }
            }
            result = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result;
        if (!ready) {
            result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else {
            synchronized (BillingClient.class) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    ProductDetails details = PRODUCTS.get(product.productId);
                    if (details != null && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
            result = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result;
        if (!ready) {
            result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else {
            synchronized (BillingClient.class) {
                result = OWNED.remove(params.purchaseToken) != null
                        ? result(BillingResponseCode.OK, "")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
            }
        }
        mainHandler.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    /**
     * For the backend stand-in, as a server checks a purchase token with Google Play: true, once, for a token this
     * store issued for an approved purchase of the product; false for any other token.
     */
    public static boolean redeemPurchaseToken(String token, String productId) {
        synchronized (BillingClient.class) {
            return token != null && productId != null && productId.equals(ISSUED.get(token)) && ISSUED.remove(token) != null;
        }
    }

    private BillingResult deliver(BillingResult result, List<Purchase> purchases) {
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(result, purchases));
        }
        return result;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds with no checks. The library's build() throws IllegalArgumentException when
         * no listener was set, while here a null listener just means deliver posts nothing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Calls for tests only: what the stand-in store sells, and whether the next purchase is paid. */
    public static final class TestHooks {
        private TestHooks() {
        }

        public static void addProduct(String productId) {
            addProduct(productId, ProductType.INAPP);
        }

        public static void addProduct(String productId, String productType) {
            synchronized (BillingClient.class) {
                PRODUCTS.put(productId, new ProductDetails(productId, productType));
            }
        }

        /** The next purchase flow ends paid (OK with a Purchase) instead of USER_CANCELED. */
        public static void approveNextPurchase() {
            synchronized (BillingClient.class) {
                approvedPurchases++;
            }
        }

        /** Purchases made and not yet consumed. */
        public static List<Purchase> ownedPurchases() {
            synchronized (BillingClient.class) {
                return new ArrayList<>(OWNED.values());
            }
        }

        public static void reset() {
            synchronized (BillingClient.class) {
                PRODUCTS.clear();
                OWNED.clear();
                ISSUED.clear();
                approvedPurchases = 0;
            }
        }
    }
}
