/*
 * Wraps the Facebook SDK's LoginManager for one login at a time. registerCallback creates a fresh
 * CallbackManager and attaches the listener to it. startLogin asks for the public profile. The
 * hosting activity must pass its onActivityResult through here so the CallbackManager can deliver
 * the outcome to the listener. Calls go in this order: register, start, forward the result, then
 * unregister.
 */
package ua;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.Collections;

/**
 * Facebook login for the login screen: one registered listener at a time, public-profile login.
 */
public class FacebookManager {
    private static final FacebookManager INSTANCE = new FacebookManager();

    private CallbackManager callbackManager;

    public static FacebookManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(FacebookLoginListener listener) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, listener);
    }

    public void unregisterCallback() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
            // With the field cleared, later results are ignored until registerCallback runs again.
            callbackManager = null;
        }
    }

    public void startLogin(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void logOut() {
        LoginManager.getInstance().logOut();
    }
}
