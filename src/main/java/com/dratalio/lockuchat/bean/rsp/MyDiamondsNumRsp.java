package com.dratalio.lockuchat.bean.rsp;

import com.google.gson.annotations.SerializedName;

/**
 * The user's diamond balance.
 */
public class MyDiamondsNumRsp {
    /** The same answer as fetchSummary's CountInfo, under its key. */
    @SerializedName("sgstoloyzndbe")
    public int stone;
}
