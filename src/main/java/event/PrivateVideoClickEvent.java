package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Posted on EventBus when a locked private video message was tapped; carries the attachment's message id and the message.
 */
public class PrivateVideoClickEvent {
    public final String msgId;
    public final IMMessage message;

    public PrivateVideoClickEvent(String msgId, IMMessage message) {
        this.msgId = msgId;
        this.message = message;
    }
}
