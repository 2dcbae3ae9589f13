package com.dratalio.lockuchat.bean.rsp;

/**
 * How many free messages a non-VIP user has left.
 */
public class FreeMsgNumRst {
    public int num;
}
