package app.data;

/**
 * Posted on EventBus after the user's avatar was uploaded; carries the local file's path.
 */
public class AvatarChangedEvent {
    public final String path;

    public AvatarChangedEvent(String path) {
        this.path = path;
    }
}
