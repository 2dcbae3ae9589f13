package event;

/**
 * Posted on EventBus when a payment went through.
 */
public class PaymentSuccessEvent {
}
