package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder whose long timestamp binds to the key other beans read as id, plus a name, a url and
 * an int type.
 */
public class TimedItemBean {
    @SerializedName("iwxd")
    public long timestamp;
    @SerializedName("tjmyljpule")
    public String name;
    @SerializedName("ifncydorwn")
    public String url;
    @SerializedName("odvpgierdndbWwmisltpmh")
    public int type;
}
