/*
 * Gson holder for numeric options plus two strings. SettingsBean reads the same seven keys and
 * binds them to other field names.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class OptionsBean {
    @SerializedName("dcboxcldllzxauhr")
    public String label;
    @SerializedName("tjmyljpule")
    public int value;
    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int level;
    /**
     * AccountBean reads this key as the String amount.
     */
    @SerializedName("axqmunohxuwunsbt")
    public int limit;
    @SerializedName("bdzaoslbxatbnhichqe")
    public int interval;
    @SerializedName("rrdednspqufmlbnt")
    public int mode;
    @SerializedName("glmoeooeagorlgseqdGubohdoyddfdswsIhcd")
    public String text;
}
