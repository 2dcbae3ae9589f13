package com.dratalio.lockuchat.bean.rst;

/**
 * Asks for the other party of a call, by IM account.
 */
public class VideoMatchInfoRequest {
    public String accid;

    public VideoMatchInfoRequest(String accid) {
        this.accid = accid;
    }
}
