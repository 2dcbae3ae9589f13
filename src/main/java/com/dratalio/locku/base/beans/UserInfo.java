package com.dratalio.locku.base.beans;

import java.io.Serializable;

/**
 * A user's profile as the server sends it (self and others). lockuchat.bean.rsp.User is read from its JSON.
 */
public class UserInfo implements Serializable {
    public long id;
    public String stringId;
    public String nimId;
    public String name;
    public String userGender;
    public int age;
    public String birthday;
    public String country;
    public String countryUr;
    public String avatar;
    public String middleAvatar;
    public String smallAvatar;
    public String signature;
    public String userSign;
    public String job;
    public String concept;
    public String fat;
    public int pHeight;
    public int pWeight;
    public boolean online;
    public boolean busy;
    public boolean followed;
    public boolean hello;
    public boolean humanVerify;
    public boolean fakeVip;
    public int recentLikeMeSize;
    /**
     * Distance from the user, as the server words it.
     */
    public String de;
}
