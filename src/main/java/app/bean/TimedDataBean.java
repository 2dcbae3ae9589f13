package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a long and two strings; TimedStatusBean reads the same three keys as length,
 * imagePath and url.
 */
public class TimedDataBean {
    @SerializedName("iivmfcadngwxepkIgsd")
    public long timestamp;
    @SerializedName("ijimisawhgyyeetUcsrvtl")
    public String name;
    @SerializedName("thkhrfuoumosbppUkmrpfl")
    public String value;
}
