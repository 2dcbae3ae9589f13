package event;

/**
 * Posted on EventBus to bring the user to the card (swipe) page.
 */
public class GoCardFragmentEvent {
}
