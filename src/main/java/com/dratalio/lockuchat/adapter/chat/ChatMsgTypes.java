/*
 * Maps each chat message to the int view type that selects its row provider. Built-in message
 * types are matched by comparing MsgTypeEnum values. Custom messages are matched by the class of
 * their attachment through a chain of instanceof checks. The first match returns, and anything
 * unmatched yields TYPE_UNKNOWN. Each provider's getItemViewType returns one of these constants,
 * so a message is drawn by the provider whose constant matches.
 */
package com.dratalio.lockuchat.adapter.chat;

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
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatMsgTypes {
    /**
     * Returned for any message type not handled below. It is also returned for custom messages
     * whose attachment is none of the listed classes, including a null attachment, since
     * instanceof is false for null.
     */
    public static final int TYPE_UNKNOWN = 0;

    /**
     * The constants must stay distinct because they key the row providers; the value 13 is not
     * used.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_QA = 2;
    public static final int TYPE_QA_ANSWER = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_NETCALL = 5;
    public static final int TYPE_STRATEGY_AV = 6;
    public static final int TYPE_AUDIO = 7;
    public static final int TYPE_GIFT = 8;
    public static final int TYPE_STRATEGY_IMAGE = 9;
    public static final int TYPE_ASK_GIFTS = 10;
    public static final int TYPE_VIDEO = 11;
    public static final int TYPE_BUY_IMAGE = 12;
    public static final int TYPE_STRATEGY_AUTOPLAY_VIDEO = 14;
    public static final int TYPE_PRIVATE_PHOTO = 15;
    public static final int TYPE_PRIVATE_VIDEO = 16;
    public static final int TYPE_MATCHING_CARD = 17;
    public static final int TYPE_MAP_LOCATION = 18;
    /**
     * Built-in location messages get TYPE_LOCATION, while custom MapLocationAttachment messages
     * get TYPE_MAP_LOCATION.
     */
    public static final int TYPE_LOCATION = 19;

    public static int getMsgViewType(IMMessage item) {
        // Types are compared by the enum's int value; the checks run in order and the first match
        // returns.
        int type = item.getMsgType().getValue();
        if (type == MsgTypeEnum.text.getValue()) {
            return TYPE_TEXT;
        }

        if (type == MsgTypeEnum.location.getValue()) {
            return TYPE_LOCATION;
        }

        if (type == MsgTypeEnum.image.getValue()) {
            return TYPE_IMAGE;
        }

        if (type == MsgTypeEnum.nrtc_netcall.getValue()) {
            return TYPE_NETCALL;
        }

        if (type == MsgTypeEnum.audio.getValue()) {
            return TYPE_AUDIO;
        }

        if (type == MsgTypeEnum.video.getValue()) {
            return TYPE_VIDEO;
        }

        // Only custom messages inspect the attachment. Order matters only if one attachment class
        // extends another listed here, because the earlier instanceof would win.
        if (type == MsgTypeEnum.custom.getValue()) {
            MsgAttachment attachment = item.getAttachment();

            if (attachment instanceof QAMsgAttachment) {
                return TYPE_QA;
            }

            if (attachment instanceof QAAnswerMsgAttachment) {
                return TYPE_QA_ANSWER;
            }

            if (attachment instanceof StrategyAVMsgAttachment) {
                return TYPE_STRATEGY_AV;
            }

            if (attachment instanceof GiftMsgAttachment) {
                return TYPE_GIFT;
            }

            if (attachment instanceof StrategyImageAttachment) {
                return TYPE_STRATEGY_IMAGE;
            }

            if (attachment instanceof AskGiftsAttachment) {
                return TYPE_ASK_GIFTS;
            }

            if (attachment instanceof BuyImageAttachment) {
                return TYPE_BUY_IMAGE;
            }

            if (attachment instanceof StrategyAutoPlayVideoAttachment) {
                return TYPE_STRATEGY_AUTOPLAY_VIDEO;
            }

            if (attachment instanceof MapLocationAttachment) {
                return TYPE_MAP_LOCATION;
            }

            if(attachment instanceof PrivatePhotoAttachment) {
                return TYPE_PRIVATE_PHOTO;
            }

            if(attachment instanceof PrivateVideoAttachment) {
                return TYPE_PRIVATE_VIDEO;
            }

            if(attachment instanceof MatchingCardAttachment) {
                return TYPE_MATCHING_CARD;
            }
        }

        return TYPE_UNKNOWN;
    }
}
