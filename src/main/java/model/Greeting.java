package model;

/**
 * A user's detail page, by string id.
 */
public class Greeting {
    public String userStringId;

    public Greeting() {
    }

    public Greeting(String userStringId) {
        this.userStringId = userStringId;
    }
}
