package com.dratalio.lockuchat.bean.rsp;

/**
 * A gift that can be sent: price in diamonds.
 */
public class GiftBeanRsp {
    public long id;
    public String name;
    public String image;
    public int price;
}
