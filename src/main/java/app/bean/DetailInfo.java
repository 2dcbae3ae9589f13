/*
 * Gson bean for one order's detail record: identifiers, texts, payment channel and account,
 * amounts, paging and time values, each bound to the JSON key in its annotation. Gson builds it
 * through the default constructor, so any key missing from the reply leaves its field null, 0 or
 * false.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class DetailInfo {
    @SerializedName("iwxd")
    public String orderId;

    @SerializedName("ngqayvmkwe")
    public String orderNo;

    @SerializedName("mkzocunrotpnhkiPgxrcpimqcnme")
    public String orderTime;

    @SerializedName("gbroazovfdcosltIcfcyjonkn")
    public String orderTitle;
    @SerializedName("depefkselc")
    public String orderDesc;

    /**
     * A missing key reads as 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("nqpulpmpwbhkeesr")
    public int orderState;
    @SerializedName("cmwururhyrnzedxnqgcqdyakTunywvpjze")
    public String payChannel;
    @SerializedName("cmrovpumcnxxtpbrtwyonTveypbpmve")
    public String payAccount;
    /**
     * Needs an integral JSON number; a value such as 12.5 makes Gson throw instead of truncating.
     */
    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int orderAmount;
    @SerializedName("pxareqipickpe")
    public String orderImage;

    @SerializedName("oinruficfgmtieynrragalzjPaprnsitgclue")
    public String orderRemark;
    @SerializedName("rypehdbkmajxtkhe")
    public String orderTag;
    /**
     * Paging values are plain ints, so an absent key gives 0 pages and page 0.
     */
    @SerializedName("suthqcogeweyFqzltuamvg")
    public int orderPages;
    @SerializedName("svphswotlwewPyqriwiqscite")
    public int orderPage;
    @SerializedName("rebemrcumoaqmpbmroewqdhuIjzmzbamxgobe")
    public String orderAddress;
    @SerializedName("dcboxcldllzxauhr")
    public String orderPhone;
    @SerializedName("alycpatqziyjvkxiwktnnycxTjuyoopbwe")
    public int orderDiscount;
    @SerializedName("acwckstagiyqvhdirdtqqyewTrgezbxjvt")
    public String orderCurrency;
    @SerializedName("sfphnzozyrumtioApbczvtzbiiavkkihmtfbyniTmperjxcct")
    public String orderSource;
    @SerializedName("rroenupayeadapltkpeufdniNciulhm")
    public int orderFlags;
    /**
     * Times are int fields, so a JSON number above 2147483647 makes Gson fail the whole parse
     * rather than wrap.
     */
    @SerializedName("gwwifzvroeuvanrwdraxpyuqDpmilqakpmkgoqnnwvd")
    public int orderCreateTime;
    @SerializedName("gnkixwvkheafagswhpaglymxVksixhp")
    public int orderUpdateTime;
    @SerializedName("gtqiryvbherhauvwdpavyyquVllianpkhUcbnspixqt")
    public int orderExpireTime;

}
