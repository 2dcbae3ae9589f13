/*
 * Gson fills the gift list from a type 10 attachment's data object, and toJson packs the
 * attachment back under the same type.
 */
package com.dratalio.lockuchat.attach;

import com.dratalio.lockuchat.bean.AskForGifts;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

/** The gifts the sender asks for. */
public class AskGiftsAttachment implements MsgAttachment {
    private List<AskForGifts> gifts;

    public List<AskForGifts> getGifts() {
        return gifts;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_ASK_GIFTS, this);
    }
}
