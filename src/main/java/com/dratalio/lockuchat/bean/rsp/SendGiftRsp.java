package com.dratalio.lockuchat.bean.rsp;

/**
 * A sent gift: what each side sees, its cost and effect, and whether it made a match.
 */
public class SendGiftRsp {
    public long id;
    public String giftUrl;
    public String meGiftName;
    public String meGiftDesc;
    public String sheGiftName;
    public String sheGiftDesc;
    public int diamond;
    public int score;
    public String giftEffects;
    public boolean matchSuccess;
}
