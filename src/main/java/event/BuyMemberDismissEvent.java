package event;

/**
 * Posted on EventBus when the member purchase dialog was dismissed.
 */
public class BuyMemberDismissEvent {
}
