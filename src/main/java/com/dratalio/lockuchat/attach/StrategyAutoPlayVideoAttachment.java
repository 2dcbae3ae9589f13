/*
 * Has no fields, so it packs as type 14 with an empty data object and parses back to a bare
 * instance.
 */
package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** An operator's auto-playing video call prompt. */
public class StrategyAutoPlayVideoAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_STRATEGY_AUTOPLAY_VIDEO, this);
    }
}
