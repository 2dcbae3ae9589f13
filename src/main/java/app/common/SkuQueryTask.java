/*
 * Runnable form of a product-details query for one manager and id list; run makes no connection
 * check, leaving that to querySkuDetailsWhenReady.
 */
package app.common;

import java.util.ArrayList;

// Task for querying list of products details (skuDetails)
public final class SkuQueryTask implements Runnable {
    public final BillingManager manager;
    public final ArrayList skus;

    public SkuQueryTask(BillingManager manager, ArrayList skus) {
        this.manager = manager;
        this.skus = skus;
    }

    @Override
    public final void run() {
        BillingManager.querySkuDetailsOf(this.manager, this.skus);
    }
}
