/*
 * Receives updated purchases, a plain error, or a failure with a code.
 */
package ui.support;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseCallback {
    void onPurchasesUpdated(List<Purchase> purchases);

    void onError();

    void onFailed(int code);
}
