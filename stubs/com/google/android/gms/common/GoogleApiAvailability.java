// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability. The stand-ins of
// the Play services the app uses (billing, sign-in, location) are always there, so it reports SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
