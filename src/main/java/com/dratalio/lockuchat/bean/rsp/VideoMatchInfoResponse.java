package com.dratalio.lockuchat.bean.rsp;

/**
 * The other party of a call as the call screen shows it, and how long the call may run for free
 * (freeSeconds; a negative value means no limit).
 */
public class VideoMatchInfoResponse {
    public String stringId;
    public String accid;
    public String nick;
    public String avatar;
    public int age;
    public String country;
    public int freeSeconds;
}
