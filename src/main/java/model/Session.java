package model;

/**
 * Sign-in with a stored server token.
 */
public class Session {
    public String token;
}
