// Stand-in for Play services location's com.google.android.gms.location.LocationServices. The position it
// reports is the last one handed to setStandInLocation (by a test or the start), else none.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

public class LocationServices {
    static volatile Location standInLocation;

    private LocationServices() {
    }

    public static void setStandInLocation(Location location) {
        standInLocation = location;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient();
    }
}
