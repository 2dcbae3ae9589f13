package model;

/**
 * A swipe on a user: type ("like", "pass", "return"), the user's IM id, and whether it comes from the like-me list.
 */
public class Action {
    public String type;
    public String nimId;
    public boolean fromLikeMe;

    public Action() {
    }

    public Action(String type, String nimId) {
        this(type, nimId, false);
    }

    public Action(String type, String nimId, boolean fromLikeMe) {
        this.type = type;
        this.nimId = nimId;
        this.fromLikeMe = fromLikeMe;
    }
}
