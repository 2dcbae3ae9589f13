/*
 * Implements the app's permission interface by building a PermissionRequester for the given
 * activity on each call and reporting results through a null-tolerant callback.
 */
package app.bridge;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionCallback;

import permission.PermissionRequester;

public class PermissionChecker implements app.permission.PermissionChecker {
    public static void callbackResult(PermissionCallback callback, Boolean isGranted) {
        if (callback != null) {
            callback.onResult(isGranted);
        }
    }

    @Override
    public boolean hasPermission(FragmentActivity activity, String permission) {
        PermissionRequester pr = new PermissionRequester(activity);
        return pr.isGranted(permission);
    }

    @Override
    public void requestPermission(FragmentActivity activity, PermissionCallback callback, String... permission) {
        PermissionRequester pr = new PermissionRequester(activity);
        // Each Boolean the request emits is forwarded; with a null callback it is dropped.
        pr.request(permission).subscribe(aBoolean -> callbackResult(callback, aBoolean));
    }
}
