package event;

/**
 * Posted on EventBus when a purchase completed.
 */
public class BuySuccessEvent {
}
