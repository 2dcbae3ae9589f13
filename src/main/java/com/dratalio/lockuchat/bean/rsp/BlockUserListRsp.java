package com.dratalio.lockuchat.bean.rsp;

/**
 * A blocked user.
 */
public class BlockUserListRsp {
    public String userStringId;
}
