/*
 * Turns an IM message into a short summary string, choosing first by message type and then, for
 * other types, by the concrete attachment class. Built-in types map to fixed localized strings or
 * to the message's own content, and notifications give an empty string. Custom attachments are
 * tested in a fixed order, and anything that matches nothing falls back to the unknown-message
 * string.
 */
package chat.message;

import com.dratalio.lockuchat.attach.AskGiftsAttachment;
import com.dratalio.lockuchat.attach.BuyImageAttachment;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.attach.MapLocationAttachment;
import com.dratalio.lockuchat.attach.MatchingCardAttachment;
import com.dratalio.lockuchat.attach.PrivatePhotoAttachment;
import com.dratalio.lockuchat.attach.PrivateVideoAttachment;
import com.dratalio.lockuchat.attach.QAAnswerMsgAttachment;
import com.dratalio.lockuchat.attach.QAMsgAttachment;
import com.dratalio.lockuchat.attach.StrategyAVMsgAttachment;
import com.dratalio.lockuchat.attach.StrategyAutoPlayVideoAttachment;
import com.dratalio.lockuchat.attach.StrategyImageAttachment;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import util.ResourceTextResolver;

import com.lorvavan.video.R;

public class MessageDigest {
    /**
     * 通过消息生成摘要文本
     */
    public static String getDisplayText(IMMessage message) {
        // Text and tip messages show their own content. Location, image, video and audio messages
        // map to fixed resource strings.
        switch (message.getMsgType()) {
            case text:
            case tip://提示
                return message.getContent();
            case location:
                return ResourceTextResolver.getString(R.string.msg_location);
            case image:
                return ResourceTextResolver.getString(R.string.msg_picture_message);
            case video:
                return ResourceTextResolver.getString(R.string.msg_video_message);
            case audio:
                return ResourceTextResolver.getString(R.string.msg_audio_message);
            case notification:
                // Notifications give an empty summary rather than the unknown text.
                return "";
            default:
                // Resolved up front and returned only when no check below matches. This includes a
                // null attachment, because instanceof is false for null.
                String unknownText = ResourceTextResolver.getString(R.string.msg_unknown);
                MsgAttachment attachment = message.getAttachment();
                // Question and answer attachments return their own text instead of a fixed label,
                // so the summary varies per message.
                if (attachment instanceof QAMsgAttachment) {
                    QAMsgAttachment attach = (QAMsgAttachment) attachment;
                    return attach.getQuestion();
                } else if (attachment instanceof QAAnswerMsgAttachment) {
                    QAAnswerMsgAttachment attach = (QAAnswerMsgAttachment) attachment;
                    return attach.getAnswer();
                } else if (attachment instanceof GiftMsgAttachment) {
                    return ResourceTextResolver.getString(R.string.msg_gift);
                } else if (attachment instanceof AskGiftsAttachment) {
                    return ResourceTextResolver.getString(R.string.str_msg_ask_gift);
                } else if (attachment instanceof StrategyAVMsgAttachment) {
                    StrategyAVMsgAttachment attach = (StrategyAVMsgAttachment) attachment;
                    int callType = attach.getCallType();
                    // A call type of exactly 1 gives the voice label. Any other value, including
                    // an unexpected one, gives the video label.
                    if (callType == 1) {
                        return ResourceTextResolver.getString(R.string.msg_voice_chat);
                    } else {
                        return ResourceTextResolver.getString(R.string.msg_video_chat);
                    }
                } else if (attachment instanceof StrategyImageAttachment) {
                    return ResourceTextResolver.getString(R.string.msg_picture_message);
                } else if (attachment instanceof BuyImageAttachment) {
                    return ResourceTextResolver.getString(R.string.msg_unlock_photo);
                } else if (attachment instanceof NetCallAttachment) {
                    NetCallAttachment attach = (NetCallAttachment) attachment;
                    // Calls on an audio channel get the voice label, and every other channel type
                    // is shown as video.
                    if (attach.getType() == ChannelType.AUDIO.getValue()) {
                        return ResourceTextResolver.getString(R.string.msg_voice_chat);
                    } else {
                        return ResourceTextResolver.getString(R.string.msg_video_chat);
                    }
                } else if (message.getSessionType() == SessionTypeEnum.Ysf) {
                    return message.getContent();
                } else if (attachment instanceof StrategyAutoPlayVideoAttachment) {
                    // StrategyAutoPlayVideoAttachment reuses the video chat label rather than the
                    // video message label.
                    return ResourceTextResolver.getString(R.string.msg_video_chat);
                } else if (attachment instanceof MapLocationAttachment) {
                    return ResourceTextResolver.getString(R.string.im_notify_map_strategy);
                } else if (attachment instanceof PrivatePhotoAttachment) {
                    return ResourceTextResolver.getString(R.string.nim_notify_private_photo);
                } else if (attachment instanceof PrivateVideoAttachment) {
                    return ResourceTextResolver.getString(R.string.nim_notify_private_video);
                } else if (attachment instanceof MatchingCardAttachment) {
                    return ResourceTextResolver.getString(R.string.nim_notify_matching_card);
                }
                // Reached for any unmatched attachment class, or for a null attachment outside a
                // Ysf session.
                return unknownText;
        }
    }
}
