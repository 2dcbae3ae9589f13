package event;

/**
 * Posted on EventBus when a page asks the screens showing it to close.
 */
public class CloseEvent {
}
