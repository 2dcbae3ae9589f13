package event;

/**
 * Posted on EventBus when a purchase was started from the member dialog.
 */
public class PurchaseEvent {
}
