// Stand-in for Play services location's com.google.android.gms.location.FusedLocationProviderClient (the
// device's position is a Play services/device thing). It knows only the last location a test or the start
// sets through LocationServices.setStandInLocation, else none.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.standInLocation);
    }

    /** With a location set, the callback gets it once; with none, it hears that no location is available. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = LocationServices.standInLocation;
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(() -> {
            if (location != null) {
                callback.onLocationResult(new LocationResult(location));
            } else {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
