package com.dratalio.lockuchat.bean.rst;

/**
 * Asks whether a message may go to this user (the receiver's user id).
 */
public class GetCanSendMsgRst {
    public long userId;
}
