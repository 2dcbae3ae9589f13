package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** Notice that a private photo was bought; the chat hides these rows. */
public class BuyImageAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_BUY_IMAGE, this);
    }
}
