package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a length, an image path, a URL and an addButton flag, sharing every key with
 * TimedDataBean except addButton.
 */
public class TimedStatusBean {
    @SerializedName("iivmfcadngwxepkIgsd")
    public long length;
    @SerializedName("ijimisawhgyyeetUcsrvtl")
    public String imagePath;
    @SerializedName("thkhrfuoumosbppUkmrpfl")
    public String url;
    @SerializedName("inksobAfhdoidyhPcahbpogktvio")
    public boolean addButton;
}
