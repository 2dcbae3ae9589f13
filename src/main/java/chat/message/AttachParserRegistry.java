/*
 * Registers one custom attachment parser with the IM message service, so custom attachments in
 * messages can be decoded.
 */
package chat.message;

import com.dratalio.lockuchat.attach.SelfAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class AttachParserRegistry {
    public static void registerAttachmentParsers() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new SelfAttachParser());
    }
}
