// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns the JSON of a custom message's attachment back into the app's attachment class. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
