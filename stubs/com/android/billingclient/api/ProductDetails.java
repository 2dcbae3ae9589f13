// Stand-in for Google Play Billing Library's ProductDetails: the details of a product the stand-in store
// knows, which only a test registers (BillingClient.TestHooks.addProduct).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
