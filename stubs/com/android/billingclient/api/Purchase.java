// Stand-in for Google Play Billing Library's Purchase. The stand-in store makes one only when a test has
// approved the next purchase (BillingClient.TestHooks.approveNextPurchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String productId, String purchaseToken, String obfuscatedAccountId) {
        this.products = Collections.singletonList(productId);
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = obfuscatedAccountId == null ? null : new AccountIdentifiers(obfuscatedAccountId);
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
