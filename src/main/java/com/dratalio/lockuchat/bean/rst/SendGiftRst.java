package com.dratalio.lockuchat.bean.rst;

/**
 * Sends a gift to a user; scene 1 = from the like history.
 */
public class SendGiftRst {
    public String anchorStringId;
    public long giftId;
    public int scene;
}
