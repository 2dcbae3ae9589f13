package com.dratalio.lockuchat.bean.rst;

/**
 * Asks for the signalling token of this user.
 */
public class GetSWTokenRst {
    public String accid;

    public GetSWTokenRst(String accid) {
        this.accid = accid;
    }
}
