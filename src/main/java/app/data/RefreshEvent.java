package app.data;

/**
 * Posted on EventBus after the VIP state may have changed (a purchase); subscribers re-check it.
 */
public class RefreshEvent {
}
