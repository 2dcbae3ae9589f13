package event;

/**
 * Posted on EventBus when the member purchase dialog closes.
 */
public class DialogCloseEvent {
}
