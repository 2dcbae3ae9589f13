package com.dratalio.lockuchat.bean.rst;

/**
 * A page of the team (official) messages.
 */
public class TeamMsgRequest {
    public int pageNum;
    public int pageSize;

    public TeamMsgRequest() {
    }

    public TeamMsgRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
