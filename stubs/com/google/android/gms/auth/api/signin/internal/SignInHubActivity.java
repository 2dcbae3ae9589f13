// Stand-in for Google Sign-In's sign-in screen (com.google.android.gms.auth.api.signin.internal
// .SignInHubActivity, declared in the manifest as the library's own manifest does). It shows nothing and
// answers at once: RESULT_OK with the stand-in account when one is set, else RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = GoogleSignIn.standInResult();
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
