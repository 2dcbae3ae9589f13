package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Posted on EventBus when a message's local extension (translation) changed, so the list can rebind it.
 */
public class MessageUpdateEvent {
    public final IMMessage message;

    public MessageUpdateEvent(IMMessage message) {
        this.message = message;
    }
}
