package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** An operator's call invitation; callType 1 is a voice call, any other a video call. */
public class StrategyAVMsgAttachment implements MsgAttachment {
    private int callType;

    public int getCallType() {
        return callType;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_STRATEGY_AV, this);
    }
}
