package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for two ints, level and cost, each 0 when absent.
 */
public class SizeBean {
    @SerializedName("ljxewxvgnerkl")
    public int level;
    @SerializedName("lbhesyvmjetllelBcgogotortivotdm")
    public int cost;
}
