package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a ranked item with a title, a subtitle, type and status strings, an image, a
 * code and a symbol.
 */
public class ExtendedDetailBean {
    /**
     * Read as an int here, while OrderBean and TimedItemBean read the same key as a long, so only
     * this class fails on values beyond the int range.
     */
    @SerializedName("iwxd")
    public int id;
    @SerializedName("ayecmjccxipcd")
    public String title;
    @SerializedName("ioadjeHnoafysahh")
    public String subtitle;
    @SerializedName("nbcixqcztkhhnkmansmmre")
    public String type;
    @SerializedName("ifncydorwn")
    public String status;
    @SerializedName("aojgmge")
    public int level;
    @SerializedName("cmyopeuvdniztmhrfly")
    public String tag;
    @SerializedName("gudendnnqdqyemxr")
    public String image;
    @SerializedName("tjmyljpule")
    public String code;
    @SerializedName("aldpmwp")
    public String symbol;
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String description;
    /**
     * Left at 0 when the key is absent.
     */
    @SerializedName("ljqipdnusebtSjmtbyapqtcgujvs")
    public int rank;
}
