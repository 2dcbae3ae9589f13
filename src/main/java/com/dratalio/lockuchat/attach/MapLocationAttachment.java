package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The map card that shows the partner's place to VIP users. */
public class MapLocationAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_MAP_LOCATION, this);
    }
}
