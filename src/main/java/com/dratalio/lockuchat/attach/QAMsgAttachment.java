/*
 * Gson reads the question text from a type 2 attachment's data object, and toJson packs it back
 * under type 2.
 */
package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A question sent by the server. */
public class QAMsgAttachment implements MsgAttachment {
    private String question;

    public String getQuestion() {
        return question;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_QA, this);
    }
}
