// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook Login is a service that can't
// be reached here). A login answers, on the main thread, with the account that a test or the start hands it
// through setStandInAccount; with none set, the login ends cancelled (onCancel).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile AccessToken standInAccount;

    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The account every later login answers with; a null userId makes logins end cancelled. */
    public static void setStandInAccount(String userId, String token) {
        standInAccount = userId == null ? null : new AccessToken(token, "stand-in-app", userId);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setCallback(callback);
        this.callbackManager = callbackManager;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbackManager.setCallback(null);
        if (this.callbackManager == callbackManager) {
            this.callbackManager = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager target = callbackManager;
        final AccessToken account = standInAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback =
                    target == null ? null : (FacebookCallback<LoginResult>) target.getCallback();
            if (account == null) {
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
            AccessToken.setCurrentAccessToken(account);
            if (callback != null) {
                callback.onSuccess(new LoginResult(account));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
