/*
 * Returns a random UUID string for this installation, stored under "id" in the private "device"
 * preferences when first needed and cached in the static field afterwards.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import base.AppContextHolder;

/**
 * An id for this installation: made once, kept in preferences.
 */
public class DeviceInfo {
    private static String id;

    /**
     * Synchronized, so two concurrent first calls can't each create and save a different id.
     */
    public static synchronized String getId() {
        if (id == null) {
            SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                sp.edit().putString("id", id).apply();
            }
        }
        return id;
    }
}
