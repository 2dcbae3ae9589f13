/*
 * Contract for requesting permissions with a callback and for checking one permission directly
 * from a FragmentActivity.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

public interface PermissionChecker {

    void requestPermission(FragmentActivity activity, PermissionCallback callback, String... permissions);

    boolean hasPermission(FragmentActivity activity, String permission);
}
