package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A gift sent in the chat, built from the server's answer to the send. The "me" name and text are
 * the sender's wording, the "she" ones the receiver's; this app shows the "me" ones.
 */
public class GiftMsgAttachment implements MsgAttachment {
    private String giftUrl;
    private String meGiftName;
    private long id;
    private int diamond;
    private String meGiftDesc;
    private int score;
    private String sheGiftName;
    private String sheGiftDesc;
    private String giftEffects;

    public GiftMsgAttachment(String giftUrl, String meGiftName, long id, int diamond, String meGiftDesc, int score,
                             String sheGiftName, String sheGiftDesc, String giftEffects) {
        this.giftUrl = giftUrl;
        this.meGiftName = meGiftName;
        this.id = id;
        this.diamond = diamond;
        this.meGiftDesc = meGiftDesc;
        this.score = score;
        this.sheGiftName = sheGiftName;
        this.sheGiftDesc = sheGiftDesc;
        this.giftEffects = giftEffects;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftName() {
        return meGiftName;
    }

    public String getGiftDesc() {
        return meGiftDesc;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_GIFT, this);
    }
}
