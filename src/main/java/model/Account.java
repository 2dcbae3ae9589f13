package model;

/**
 * Third-party sign-in: the provider user id and its access token.
 */
public class Account {
    public String userId;
    public String token;

    public Account() {
    }

    public Account(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
