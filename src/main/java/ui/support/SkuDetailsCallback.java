/*
 * Receives product details for a given SKU type, a plain error, or a failure code.
 */
package ui.support;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface SkuDetailsCallback {
    void onSkuDetails(String skuType, List<ProductDetails> skuDetailsList);

    void onError();

    void onFailed(int code);
}
