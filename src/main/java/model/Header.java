package model;

/**
 * Password sign-in: account and password.
 */
public class Header {
    public String key;
    public String value;

    public Header() {
    }

    public Header(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
