package com.dratalio.lockuchat.bean;

/**
 * A gift the peer asks for: image and price in diamonds.
 */
public class AskForGifts {
    public String url;
    public int diamondNum;
}
