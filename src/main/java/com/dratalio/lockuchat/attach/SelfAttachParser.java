/*
 * Converts the custom attachment classes to and from JSON text. Each attachment's toJson calls
 * packData with its own type number, and parse reads that number to choose which class Gson fills
 * from data. Adding a type needs three things: a constant here, a matching case in parse, and a
 * toJson that packs with that constant.
 */
package com.dratalio.lockuchat.attach;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * The app's custom IM attachments travel as {"type": n, "data": {...fields}}. The type numbers are
 * the chat row types of ChatMsgTypes.
 */
public class SelfAttachParser implements MsgAttachmentParser {
    public static final int TYPE_QA = 2;
    public static final int TYPE_QA_ANSWER = 3;
    public static final int TYPE_STRATEGY_AV = 6;
    public static final int TYPE_GIFT = 8;
    public static final int TYPE_STRATEGY_IMAGE = 9;
    public static final int TYPE_ASK_GIFTS = 10;
    public static final int TYPE_BUY_IMAGE = 12;
    public static final int TYPE_STRATEGY_AUTOPLAY_VIDEO = 14;
    public static final int TYPE_PRIVATE_PHOTO = 15;
    public static final int TYPE_PRIVATE_VIDEO = 16;
    public static final int TYPE_MATCHING_CARD = 17;
    public static final int TYPE_MAP_LOCATION = 18;

    /**
     * Gson instances may be shared across threads, so one instance serves both packData and parse.
     */
    private static final Gson GSON = new Gson();

    /**
     * The attachment's fields are serialized by reflection, so field names become the keys of
     * data. For example, packData(2, q) for a question "Hi?" gives
     * {"type":2,"data":{"question":"Hi?"}}.
     */
    public static String packData(int type, MsgAttachment attachment) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.add("data", GSON.toJsonTree(attachment));
        return object.toString();
    }

    /** An unknown type, or text that is not such JSON, gives null. */
    @Override
    public MsgAttachment parse(String json) {
        try {
            // parseString throws JsonSyntaxException on malformed text, and getAsJsonObject throws
            // IllegalStateException on an array or primitive. Both are caught below.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement data = object.get("data");
            // A missing type key makes getAsInt throw NullPointerException, which is also caught.
            // A missing data key gives null data, for which fromJson returns null.
            switch (object.get("type").getAsInt()) {
                case TYPE_QA:
                    return GSON.fromJson(data, QAMsgAttachment.class);
                case TYPE_QA_ANSWER:
                    return GSON.fromJson(data, QAAnswerMsgAttachment.class);
                case TYPE_STRATEGY_AV:
                    return GSON.fromJson(data, StrategyAVMsgAttachment.class);
                case TYPE_GIFT:
                    return GSON.fromJson(data, GiftMsgAttachment.class);
                case TYPE_STRATEGY_IMAGE:
                    return GSON.fromJson(data, StrategyImageAttachment.class);
                case TYPE_ASK_GIFTS:
                    return GSON.fromJson(data, AskGiftsAttachment.class);
                case TYPE_BUY_IMAGE:
                    return GSON.fromJson(data, BuyImageAttachment.class);
                case TYPE_STRATEGY_AUTOPLAY_VIDEO:
                    return GSON.fromJson(data, StrategyAutoPlayVideoAttachment.class);
                case TYPE_PRIVATE_PHOTO:
                    return GSON.fromJson(data, PrivatePhotoAttachment.class);
                case TYPE_PRIVATE_VIDEO:
                    return GSON.fromJson(data, PrivateVideoAttachment.class);
                case TYPE_MATCHING_CARD:
                    return GSON.fromJson(data, MatchingCardAttachment.class);
                case TYPE_MAP_LOCATION:
                    return GSON.fromJson(data, MapLocationAttachment.class);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
