/*
 * Single-method callback that receives a boolean granted result from a permission request.
 */
package app.permission;

public interface PermissionCallback {

    void onResult(boolean granted);
}
