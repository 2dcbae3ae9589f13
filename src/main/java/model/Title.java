package model;

/**
 * A user, by string id.
 */
public class Title {
    public String userStringId;

    public Title() {
    }

    public Title(String userStringId) {
        this.userStringId = userStringId;
    }
}
