/*
 * Gson holder for a status entry: code, name and detail strings, an int type and an unmapped
 * boolean.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class StatusBean {
    @SerializedName("lvnacybwaeztl")
    public String code;
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String name;
    @SerializedName("vepalhlccuqoe")
    public String detail;
    /**
     * Gson runs the no-arg constructor, so a reply without this key keeps STATE_ACTIVE (1) rather
     * than 0.
     */
    @SerializedName("tjmyljpule")
    public int type = STATE_ACTIVE;
    public boolean active;

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;
}
