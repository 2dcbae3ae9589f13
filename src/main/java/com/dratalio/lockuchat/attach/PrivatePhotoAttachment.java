package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A photo that stays blurred until bought (cost in diamonds) or, when free, for members. */
public class PrivatePhotoAttachment implements MsgAttachment {
    private String url;
    private int cost;
    private String msgId;

    public String getUrl() {
        return url;
    }

    public int getCost() {
        return cost;
    }

    public String getMsgId() {
        return msgId;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_PRIVATE_PHOTO, this);
    }
}
