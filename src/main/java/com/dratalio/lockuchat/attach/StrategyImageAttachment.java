/*
 * Gson fills image and isPrivate from data keys of those names. An absent isPrivate stays false,
 * so the picture counts as not private.
 */
package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** An operator's picture; a private one is shown blurred. */
public class StrategyImageAttachment implements MsgAttachment {
    private String image;
    private boolean isPrivate;

    public String getImage() {
        return image;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_STRATEGY_IMAGE, this);
    }
}
