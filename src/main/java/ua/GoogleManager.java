package ua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for the login screen: starts the sign-in screen and reads its result as an id token.
 */
public class GoogleManager {
    private static final GoogleManager INSTANCE = new GoogleManager();

    public static GoogleManager getInstance() {
        return INSTANCE;
    }

    public void startSignIn(Activity activity, GoogleSignInClient client, int requestCode) {
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    /**
     * Only a result for signInRequestCode is read; the account's id token goes to onSuccess (null when
     * the account has none), a failed or cancelled sign-in to onFailure.
     */
    public void handleSignInResult(int requestCode, Intent data, int signInRequestCode, GoogleLoginCallback callback) {
        if (requestCode != signInRequestCode) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            callback.onSuccess(account == null ? null : account.getIdToken());
        } catch (ApiException e) {
            callback.onFailure();
        }
    }

    public void signOut(Context context, GoogleSignInClient client) {
        client.signOut();
    }
}
