/*
 * Gson holder for one record with ids, names, three avatar URLs, amounts and a paid flag, also
 * parsed as the order inside WrapperBean. Most keys are shared with the detail and profile beans,
 * and only amount, discount, paid and reference use keys that no other bean here reads.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderBean {
    /**
     * A long here, while ExtendedDetailBean and PageItemBean read this key as an int.
     */
    @SerializedName("iwxd")
    public long id;

    @SerializedName("ayecmjccxipcd")
    public String name;

    @SerializedName("ioadjeHnoafysahh")
    public String nimId;

    @SerializedName("nbcixqcztkhhnkmansmmre")
    public String type;

    @SerializedName("ifncydorwn")
    public String smallAvatar;

    @SerializedName("mpwidrdgadfqlgreimIrjcvjonun")
    public String avatar;

    @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
    public String middleAvatar;

    /**
     * Uses the key that the profile and detail beans read as level.
     */
    @SerializedName("aojgmge")
    public int quantity;

    /**
     * Both timestamps stay Strings, and no date parsing happens here.
     */
    @SerializedName("sgqiuaggdn")
    public String createdAt;

    @SerializedName("gudendnnqdqyemxr")
    public String updatedAt;

    @SerializedName("cmyopeuvdniztmhrfly")
    public String countryUr;

    @SerializedName("hnxesviefguzhtxt")
    public int amount;

    @SerializedName("wozejnivygyhhxwt")
    public int discount;

    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String note;

    @SerializedName("aldpmwp")
    public String title;

    @SerializedName("isbstoVqueelsqytutCrdaozlcolpiTzgocmAjknglckxhlroeer")
    public boolean paid;

    @SerializedName("lrlafrnxjgtoutvaiigtpe")
    public String reference;
}
