package com.dratalio.locku.base.beans.responsebean;

import java.util.List;

/**
 * One swipe card. ss is the index of the photo shown; name, age and online fill the card's info.
 */
public class CardResponseBean {
    public String stringId;
    public String nimId;
    public String avatar;
    public String name;
    public int age;
    public boolean online;
    public boolean vt;
    public List<CardPhotos> mixPhotos;
    public int ss;
}
