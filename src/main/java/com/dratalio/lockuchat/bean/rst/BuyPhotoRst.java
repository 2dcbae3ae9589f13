package com.dratalio.lockuchat.bean.rst;

/** Buys one private photo or video (the attachment's msgId) with diamonds. */
public class BuyPhotoRst {
    public String msgId;
}
