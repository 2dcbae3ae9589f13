package model;

/**
 * A new account (RegisterActivity): its email and password.
 */
public class Message2 {
    public String email;
    public String password;
}
