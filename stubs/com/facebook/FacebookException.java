// Stand-in for the Facebook SDK's com.facebook.FacebookException (Facebook Login is a service that can't be
// reached here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
