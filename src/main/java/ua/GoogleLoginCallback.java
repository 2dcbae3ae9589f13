package ua;

/**
 * Result of a Google sign-in handed back by GoogleManager: the account's id token, or a failure.
 */
public interface GoogleLoginCallback {
    void onSuccess(String token);

    void onFailure();
}
