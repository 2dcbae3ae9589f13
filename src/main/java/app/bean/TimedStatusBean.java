package app.bean;

import com.google.gson.annotations.SerializedName;

public class TimedStatusBean {
    @SerializedName("iivmfcadngwxepkIgsd")
    public long timestamp;
    @SerializedName("ijimisawhgyyeetUcsrvtl")
    public String name;
    @SerializedName("thkhrfuoumosbppUkmrpfl")
    public String message;
    /**
     * False when the key is absent.
     */
    @SerializedName("inksobAfhdoidyhPcahbpogktvio")
    public boolean active;
}
