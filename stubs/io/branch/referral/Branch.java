// Stand-in for the Branch SDK's io.branch.referral.Branch: a deep-link/attribution SDK that sends data to
// Branch's servers, which nothing here may reach. No-op.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch instance;

    private Branch() {
    }

    public static void enableLogging() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }
}
