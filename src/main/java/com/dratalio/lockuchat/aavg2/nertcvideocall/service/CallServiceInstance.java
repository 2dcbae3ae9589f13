package com.dratalio.lockuchat.aavg2.nertcvideocall.service;

/**
 * The call service's settings. Whether the app may draw over other apps is sampled by MainActivity;
 * with it the floating call window may follow the user out of the app, without it the window stays
 * inside the app's own screens (which is all the floating window here does, see CallFloatManager).
 */
public class CallServiceInstance {
    public static final Companion Companion = new Companion();
    private static final CallServiceInstance INSTANCE = new CallServiceInstance();

    private boolean hasFloatPermission;

    public boolean getHasFloatPermission() {
        return hasFloatPermission;
    }

    public void setHasFloatPermission(boolean hasFloatPermission) {
        this.hasFloatPermission = hasFloatPermission;
    }

    public static final class Companion {
        private Companion() {
        }

        public CallServiceInstance getInstance() {
            return INSTANCE;
        }
    }
}
