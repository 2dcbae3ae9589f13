package com.dratalio.lockuchat.bean.rsp;

/** The server's price, in diamonds, for unlocking a private photo or video. */
public class PrivatePhotoConfigRsp {
    public int cost;
}
