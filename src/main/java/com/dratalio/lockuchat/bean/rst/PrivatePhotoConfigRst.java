package com.dratalio.lockuchat.bean.rst;

/** Asks the server's price for unlocking one private photo or video (the attachment's msgId). */
public class PrivatePhotoConfigRst {
    public String msgId;
}
