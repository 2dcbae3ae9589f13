package com.dratalio.locku.base.beans.responsebean;

/**
 * A gift a user received: icon and count.
 */
public class SheDetailGiftBean {
    public String tbuteIcon;
    public int buteNumber;
}
