// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn (sign-in is a Google
// service that can't be reached here). It answers with the account that a test or the start hands it
// through setStandInAccount; with none set, every sign-in ends cancelled (SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ID_TOKEN = "standin.googlesignin.idToken";
    static final String EXTRA_EMAIL = "standin.googlesignin.email";

    private static volatile GoogleSignInAccount standInAccount;
    private static final java.util.Map<String, String> ISSUED = new java.util.concurrent.ConcurrentHashMap<>();

    private GoogleSignIn() {
    }

    /** The account every later sign-in answers with; null makes sign-ins end cancelled. */
    public static void setStandInAccount(String idToken, String email) {
        standInAccount = idToken == null ? null : new GoogleSignInAccount(idToken, email);
        if (idToken != null && email != null) {
            ISSUED.put(idToken, email);
        }
    }

    /** For the backend stand-in, as a server checks an ID token with Google: the email it was issued for, or null. */
    public static String emailOf(String idToken) {
        return ISSUED.get(idToken);
    }

    /** The sign-in screen's answer: an Intent carrying the stand-in account, or null when there is none. */
    public static Intent standInResult() {
        GoogleSignInAccount account = standInAccount;
        if (account == null) {
            return null;
        }
        return new Intent()
                .putExtra(EXTRA_ID_TOKEN, account.getIdToken())
                .putExtra(EXTRA_EMAIL, account.getEmail());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            return Tasks.forException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL)));
    }
}
