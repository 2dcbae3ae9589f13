package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Posted on EventBus when a video call text message was translated and saved, so the list can rebind it.
 */
public class IMMessageEvent {
    public final IMMessage message;

    public IMMessageEvent(IMMessage message) {
        this.message = message;
    }
}
