package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Uses the same keys as OptionsBean, but text/label and several ints (balance/limit, interval/level,
 * limit/interval) bind to swapped names.
 */
public class SettingsBean {
    @SerializedName("dcboxcldllzxauhr")
    public String text;
    @SerializedName("rrdednspqufmlbnt")
    public int type;
    @SerializedName("axqmunohxuwunsbt")
    public int balance;
    @SerializedName("tjmyljpule")
    public int value;
    @SerializedName("glmoeooeagorlgseqdGubohdoyddfdswsIhcd")
    public String label;
    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int interval;
    @SerializedName("bdzaoslbxatbnhichqe")
    public int limit;
}
