package event;

/**
 * Posted on EventBus when a VIP purchase completed.
 */
public class VipSuccessEvent {
}
