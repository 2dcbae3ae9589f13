package com.dratalio.lockuchat.bean.rsp;

/**
 * The user's diamond balance.
 */
public class MyDiamondsNumRsp {
    public int stone;
}
