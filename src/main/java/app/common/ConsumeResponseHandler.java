/*
 * Listener handed to consumeAsync by PurchaseManager.acknowledgePurchase; it reads the response
 * code of each consume result.
 */
package app.common;

public final class ConsumeResponseHandler implements com.android.billingclient.api.ConsumeResponseListener {
    @Override
    public final void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseTokenString) {
        int responseCode = result.getResponseCode();
    }
}
