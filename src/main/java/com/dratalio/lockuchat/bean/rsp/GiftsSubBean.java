package com.dratalio.lockuchat.bean.rsp;

/**
 * One gift kind in the sent/received lists: icon, name and count.
 */
public class GiftsSubBean {
    public String tbuteIcon;
    public String gtrbuteName;
    public int buteNumber;
}
