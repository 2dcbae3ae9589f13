package com.dratalio.lockuchat.bean.rst;

/**
 * A page of the users who liked the user.
 */
public class LikeMeListRequest {
    public int pageNum;
    public int pageSize;

    public LikeMeListRequest() {
    }

    public LikeMeListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
