/*
 * Gson holder for a detail record of strings, an int level and two booleans, with no logic.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class DetailBean {
    @SerializedName("uypsvoesmrulIokd")
    public int id;
    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String name;
    /**
     * Every key in this class is also read by DetailedProfileBean under another field name, for
     * example code here is nickname there and status here is phone there.
     */
    @SerializedName("ircmsyIknd")
    public String code;
    @SerializedName("nbcixqcztkhhnkmansmmre")
    public String type;
    @SerializedName("ifncydorwn")
    public String status;
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String description;
    @SerializedName("aojgmge")
    public int level;
    @SerializedName("gudendnnqdqyemxr")
    public String url;
    @SerializedName("sgqiuaggdn")
    public String image;
    @SerializedName("cmyopeuvdniztmhrfly")
    public String icon;
    @SerializedName("tjmyljpule")
    public String label;
    @SerializedName("hodi")
    public boolean enabled;
    @SerializedName("oiqncqlvyihenyue")
    public boolean visible;
}
