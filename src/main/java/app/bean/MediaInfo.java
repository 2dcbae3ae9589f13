/*
 * Gson bean for a media entry; mediaTime is a long, so numbers beyond int range still parse.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class MediaInfo {
    @SerializedName("tjmyljpule")
    public String mediaTitle;

    @SerializedName("ifncydorwn")
    public String mediaUrl;

    @SerializedName("iwxd")
    public long mediaTime;
    @SerializedName("odvpgierdndbWwmisltpmh")
    public int mediaType;
}
