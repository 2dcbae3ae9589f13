package com.dratalio.lockuchat.bean.rst;

/**
 * The gift list in a language, of a gift type.
 */
public class GetGiftsRst {
    public String lang;
    public int giftType;

    public GetGiftsRst() {
    }

    public GetGiftsRst(String lang, int giftType) {
        this.lang = lang;
        this.giftType = giftType;
    }
}
