package api;

import android.app.Activity;

import billing.BillingHelper;

/**
 * Holds the billing helper of the screen that registered last (a screen selling products registers
 * itself when it opens).
 */
public class BillingManager {
    public BillingHelper billingHelper;

    public static final class Instance {
        private static final BillingManager INSTANCE = new BillingManager();

        public static BillingManager get() {
            return INSTANCE;
        }
    }

    public void register(Activity activity) {
        billingHelper = new BillingHelper(activity);
    }

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }
}
