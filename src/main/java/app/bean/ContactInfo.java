/*
 * Gson bean holding three avatar image strings, each read from the JSON key named in its
 * annotation.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("ifncydorwn")
    public String smallAvatar;

    @SerializedName("mpwidrdgadfqlgreimIrjcvjonun")
    public String avatar;

    @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
    public String middleAvatar;
}
