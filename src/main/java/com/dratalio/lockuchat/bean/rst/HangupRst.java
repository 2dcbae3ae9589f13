package com.dratalio.lockuchat.bean.rst;

/**
 * The record of an ended call: the channel, the other party, the seconds talked (0 when the call was
 * never answered) and the channel type (1 audio, 2 video).
 */
public class HangupRst {
    public String channelId;
    public String accid;
    public int duration;
    public int callType;

    public HangupRst(String channelId, String accid, int duration, int callType) {
        this.channelId = channelId;
        this.accid = accid;
        this.duration = duration;
        this.callType = callType;
    }
}
