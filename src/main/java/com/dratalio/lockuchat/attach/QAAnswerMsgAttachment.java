/*
 * Gson reads the answer text from a type 3 attachment's data object, and toJson packs it back
 * under the same type.
 */
package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** The answer to a QAMsgAttachment. */
public class QAAnswerMsgAttachment implements MsgAttachment {
    private String answer;

    public String getAnswer() {
        return answer;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_QA_ANSWER, this);
    }
}
