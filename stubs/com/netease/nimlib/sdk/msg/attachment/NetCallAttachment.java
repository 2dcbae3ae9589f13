// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.msg.attachment;

/** The record of a call: type is a ChannelType value. */
public class NetCallAttachment implements MsgAttachment {
    private final int type;
    private final int status;

    public NetCallAttachment(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type + ",\"status\":" + status + "}";
    }
}
