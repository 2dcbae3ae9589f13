package ua;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

/**
 * Facebook login result as FacebookManager reports it: the login's result, a cancel, or an error.
 */
public interface FacebookLoginListener extends FacebookCallback<LoginResult> {
}
