/*
 * Wraps the Play Billing client for in-app products. init builds one client when Play services are
 * available, then either queries at once or starts a connection whose setup callback runs the same
 * queries. Product ids in skus go through SkuQueryTask and querySkuDetails to
 * queryProductDetailsAsync, and the answer reaches skuDetailsListener through onSkuDetailsResult.
 * Purchase results go to purchaseListener, whether they come from queryPurchases or from the
 * client's update listener. Both listener fields are read when each answer arrives, not when the
 * query starts.
 */
package app.common;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ui.support.PurchaseCallback;
import ui.support.SkuDetailsCallback;

public class BillingManager {

    /**
     * Null until init finds Play services available; each method here and in PurchaseManager that
     * calls the client checks it first.
     */
    public com.android.billingclient.api.BillingClient billingClient;
    public com.android.billingclient.api.BillingClient.Builder billingBuilder;
    /**
     * Product ids queried on each connect; starts empty, and PurchaseManager.setSkus replaces the
     * list.
     */
    public ArrayList<String> skus = new ArrayList<>();

    public PurchaseCallback purchaseListener;
    public SkuDetailsCallback skuDetailsListener;

    /**
     * Only ConnectionResult.SUCCESS counts; any other status, such as an update being required,
     * gives false.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        GoogleApiAvailability registry = GoogleApiAvailability.getInstance();
        return registry != null && registry.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public BillingManager() {

    }

    /**
     * Builds the client once, and only when Play services report success; later calls only replace
     * the builder's listener with a new one.
     */
    public void init(Activity activity) {
        // The lock is on the class, so all BillingManager instances share it, PurchaseManager's
        // included.
        synchronized (BillingManager.class) {
            if (billingClient == null) {
                if (isGooglePlayAvailable(activity)) {
                    billingBuilder = com.android.billingclient.api.BillingClient.newBuilder(activity);
                    billingBuilder.setListener(new PurchaseUpdateListener());
                    billingBuilder.enablePendingPurchases();
                    billingClient = billingBuilder.build();
                }
            } else {
                //refresh listener
                billingBuilder.setListener(new PurchaseUpdateListener());
            }
        }
        // With no client, ensureConnected gives false and nothing is queried. With a client that
        // is not yet ready, it only starts a connection, and its setup callback runs these two
        // queries instead.
        synchronized (BillingManager.class) {
            if (ensureConnected()) {
                querySkuDetailsWhenReady(skus);
                queryPurchases();
            }
        }
    }


    public void queryPurchases() {
        if (billingClient == null)
            return;
        // When isReady() is false this only starts a connection; the query is then repeated from the
        // setup callback, not here.
        if (!billingClient.isReady()) {
            ensureConnected();
        } else {
            // Query the purchase async
            billingClient.queryPurchasesAsync(
                    com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    new com.android.billingclient.api.PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull com.android.billingclient.api.BillingResult billingResult, @NonNull List<Purchase> purchases) {
                            if (purchaseListener != null) {
                                purchaseListener.onPurchasesUpdated(purchases);
                            }
                        }
                    }
            );
        }
    }

    /**
     * The task is built up front but runs only when the client is ready. Otherwise it is dropped,
     * and the connection started by ensureConnected reruns this method on success.
     */
    public void querySkuDetailsWhenReady(ArrayList<String> skus) {
        SkuQueryTask querySkusRunnable = new SkuQueryTask(this, skus);
        if (ensureConnected()) {
            querySkusRunnable.run();
        }
    }

    /**
     * Returns true only when a client exists and reports isReady(); callers use it both as a check
     * and to start connecting.
     */
    public boolean ensureConnected() {
        if (billingClient == null)
            return false;
        if (!billingClient.isReady()) {
            // Returns false straight away; only a later setup with response code 0 runs the queries.
            // Other results and disconnects are ignored.
            billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult billingResult) {
                    // 0 is the library's OK response code; the repeated querySkuDetailsWhenReady
                    // call then finds the client ready and runs the task.
                    if (billingResult.getResponseCode() == 0) {
                        querySkuDetailsWhenReady(skus);
                        queryPurchases();
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {  /* not processing */}
            });
            return false;
        } else {
            return true;
        }
    }


    /**
     * Non-static inner class, so it reads the outer purchaseListener when an update arrives; init
     * installs a fresh one on the builder.
     */
    public class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener {

        @Override
        public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
            if (purchaseListener == null)
                return;
            int responseCode = result.getResponseCode();
            // A null purchase list counts as failure even with code 0, so onFailed can receive 0.
            // A cancelled flow or any other non-OK code also goes to onFailed.
            if (responseCode == 0 && purchases != null) {
                purchaseListener.onPurchasesUpdated(purchases);
            } else {
                purchaseListener.onFailed(responseCode);
            }
        }
    }


    /**
     * Reports every result as product type inapp, matching the type set on each queried product;
     * with no skuDetailsListener the result is dropped.
     */
    private void onSkuDetailsResult(com.android.billingclient.api.BillingResult result, List skuDetailsList) {
        if (skuDetailsListener == null) {
            return;
        }
        int responseCode = result.getResponseCode();
        if (responseCode == 0) {
            skuDetailsListener.onSkuDetails("inapp", skuDetailsList);
        } else {
            skuDetailsListener.onFailed(responseCode);
        }
    }


    /**
     * With no client, the listener's onError is called instead of querying.
     */
    private void querySkuDetails(ArrayList skus) {
        if (billingClient == null) {
            if (skuDetailsListener != null) {
                skuDetailsListener.onError();
            }
            return;
        }
        ArrayList skuList = new ArrayList<>();

        // Each id is cast to String and wrapped as an inapp product; for example, two ids give a
        // two-entry product list in one request.
        for (int i = 0; i < skus.size(); i++) {
            skuList.add(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId((String) skus.get(i)).setProductType("inapp").build());
        }

        ImmutableList immutableList = ImmutableList.copyOf(skuList);

        com.android.billingclient.api.QueryProductDetailsParams params = com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(immutableList).build();

        // The answer arrives on the library's callback and is passed on unchanged to
        // onSkuDetailsResult.
        billingClient.queryProductDetailsAsync(params, (billingResult, skuDetailsList) -> {
            onSkuDetailsResult(billingResult, skuDetailsList);

        });
    }

    /**
     * Static bridge that lets SkuQueryTask, in the same package, reach the private
     * querySkuDetails.
     */
    public static void querySkuDetailsOf(BillingManager item0, ArrayList skus) {
        item0.querySkuDetails(skus);
    }
}
