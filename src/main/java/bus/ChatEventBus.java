package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat side's own bus, apart from the app-wide EventBus: blocks and hang-ups are posted here
 * for the chat and call screens that register.
 */
public class ChatEventBus {
    private final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public static class Holder {
        private static final ChatEventBus INSTANCE = new ChatEventBus();

        public static ChatEventBus getInstance() {
            return INSTANCE;
        }
    }
}
