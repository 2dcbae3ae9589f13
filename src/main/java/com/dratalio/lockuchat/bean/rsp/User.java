package com.dratalio.lockuchat.bean.rsp;

import com.google.gson.annotations.SerializedName;

/**
 * The chat library's view of a user, read from UserInfo's JSON (the keys are UserInfo's field names).
 */
public class User {
    public String stringId;
    @SerializedName("nimId")
    public String accid;
    @SerializedName("name")
    public String nick;
    @SerializedName("smallAvatar")
    public String smallUserIcon;
    @SerializedName("country")
    public String ctry;
    @SerializedName("userGender")
    public String userSex;
    @SerializedName("online")
    public boolean isOn;
    public boolean fakeVip;
    public boolean humanVerify;
}
