package model;

/**
 * Password change: the new password (user) and the old one (secret).
 */
public class Credentials {
    public String user;
    public String secret;
}
