package model;

/**
 * A first email and password for an account that has none (SetPasswordActivity).
 */
public class Handle {
    public String email;
    public String password;
}
