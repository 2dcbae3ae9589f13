package com.dratalio.lockuchat.bean.rst;

/**
 * Asks for the token that lets this user join a call channel; the answer's data is the token text.
 */
public class GetRtcTokenRst {
    public String accid;
    public String channelName;

    public GetRtcTokenRst(String accid, String channelName) {
        this.accid = accid;
        this.channelName = channelName;
    }
}
