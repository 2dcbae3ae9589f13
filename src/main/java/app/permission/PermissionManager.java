/*
 * Process-wide holder for a pluggable PermissionChecker. The single instance is created when
 * InstanceHolder loads, and getChecker returns null until setChecker installs an implementation.
 */
package app.permission;

public class PermissionManager {

    public PermissionChecker checker;

    public static PermissionManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public PermissionChecker getChecker() {
        return checker;
    }

    public void setChecker(PermissionChecker checker) {
        this.checker = checker;
    }

    public static class InstanceHolder {
        public static PermissionManager INSTANCE = new PermissionManager();

        public static PermissionManager getInstance() {
            return INSTANCE;
        }
    }
}
