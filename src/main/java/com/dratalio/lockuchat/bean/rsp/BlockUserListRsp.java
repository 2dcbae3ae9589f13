package com.dratalio.lockuchat.bean.rsp;

/**
 * A blocked user: the id to unblock by, and the name and avatar the block list shows.
 */
public class BlockUserListRsp {
    public String userStringId;
    public String name;
    public String avatar;
}
