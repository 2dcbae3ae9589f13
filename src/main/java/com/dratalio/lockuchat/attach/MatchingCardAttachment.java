/*
 * Gson fills these profile fields from the data object of a type 17 attachment. Getters expose
 * them read-only, and toJson writes them back in the same envelope.
 */
package com.dratalio.lockuchat.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;

/** The partner's profile card sent on a match. */
public class MatchingCardAttachment implements MsgAttachment {
    private String nickname;
    private int anchorAge;
    private String anchorSignature;
    /**
     * This stays null when the data object has no photoUrls key, since Gson leaves absent fields
     * at their defaults.
     */
    private List<String> photoUrls;
    private String concept;
    private String firstDateAccept;

    public String getNickname() {
        return nickname;
    }

    public int getAnchorAge() {
        return anchorAge;
    }

    public String getAnchorSignature() {
        return anchorSignature;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public String getConcept() {
        return concept;
    }

    public String getFirstDateAccept() {
        return firstDateAccept;
    }

    @Override
    public String toJson(boolean send) {
        return SelfAttachParser.packData(SelfAttachParser.TYPE_MATCHING_CARD, this);
    }
}
