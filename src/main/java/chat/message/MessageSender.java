package chat.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageSender {
    /**
     * 发送消息。
     *
     * @param msg 待发送消息
     */
    void sendMsg(IMMessage msg);
}
