// Stand-in for Play services location's com.google.android.gms.location.LocationSettingsResponse.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
