package billing;

import android.app.Activity;

import java.util.ArrayList;

import app.common.GooglePayHelper;

/**
 * Google Play billing for the screen registered with api.BillingManager: loads the store's product
 * details ahead of a purchase and starts the purchase of one product.
 */
public class BillingHelper {
    public final GooglePayHelper payHelper;

    public BillingHelper(Activity activity) {
        payHelper = new GooglePayHelper(activity);
    }

    /** Queries the details of these product ids, which a later pay needs. */
    public void preload(ArrayList<String> productIds) {
        payHelper.initWithSkus(productIds);
    }

    /** Starts the Play purchase flow; accountId travels with the purchase to the server's verification. */
    public void pay(String productId, String accountId) {
        payHelper.purchase(productId, accountId);
    }
}
