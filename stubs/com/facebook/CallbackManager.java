// Stand-in for the Facebook SDK's com.facebook.CallbackManager: holds the login callback registered through
// LoginManager. The login stand-in answers without opening a screen, so there is never a result to route.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    private FacebookCallback<?> callback;

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void setCallback(FacebookCallback<?> callback) {
        this.callback = callback;
    }

    public FacebookCallback<?> getCallback() {
        return callback;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
