/*
 * Gson bean for one gift: name, type, texts, images, sender, counts and coin values, each bound to
 * its annotated JSON key. Many of these keys are the same ones DetailInfo binds, here mapped onto
 * gift fields and sometimes with another type.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {
    @SerializedName("iwxd")
    public String giftId;

    @SerializedName("gbroazovfdcosltIcfcyjonkn")
    public String giftName;

    @SerializedName("depefkselc")
    public String giftType;

    /**
     * Price is kept as the text from the reply; no number parsing happens here.
     */
    @SerializedName("ngqayvmkwe")
    public String giftPrice;

    @SerializedName("mkzocunrotpnhkiPgxrcpimqcnme")
    public String giftImage;
    /**
     * DetailInfo reads this same key as an int; Gson still accepts a JSON number into this String
     * field as text.
     */
    @SerializedName("nqpulpmpwbhkeesr")
    public String giftDesc;

    @SerializedName("cmwururhyrnzedxnqgcqdyakTunywvpjze")
    public String giftUnit;
    @SerializedName("cmrovpumcnxxtpbrtwyonTveypbpmve")
    public String giftTag;
    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int giftLevel;

    @SerializedName("pxareqipickpe")
    public String giftCover;

    @SerializedName("oinruficfgmtieynrragalzjPaprnsitgclue")
    public String giftAnimation;
    
    @SerializedName("rypehdbkmajxtkhe")
    public String giftSender;

    /**
     * Integer rather than int, so a missing key leaves null instead of 0, and unboxing it
     * unchecked throws NullPointerException.
     */
    @SerializedName("svphswotlwewPyqriwiqscite")
    public Integer giftCount;
    @SerializedName("dcboxcldllzxauhr")
    public String giftStatus;
    @SerializedName("gwwifzvroeuvanrwdraxpyuqDpmilqakpmkgoqnnwvd")
    public int giftCoins;
    @SerializedName("gnkixwvkheafagswhpaglymxVksixhp")
    public int giftSort;
    @SerializedName("gtqiryvbherhauvwdpavyyquVllianpkhUcbnspixqt")
    public int giftRare;
    
}
