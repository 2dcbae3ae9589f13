// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException: a failure
// the user can fix through the PendingIntent it carries.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {
    private final PendingIntent resolution;

    public ResolvableApiException(String message, PendingIntent resolution) {
        super(CommonStatusCodes.RESOLUTION_REQUIRED, message);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
