package com.dratalio.lockuchat.bean.rst;

/**
 * Spends one free message on a message to this user (the receiver's user id).
 */
public class DelFreeMsgRst {
    public long userId;
}
