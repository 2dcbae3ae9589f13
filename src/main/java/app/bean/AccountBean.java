/*
 * Gson-mapped holder with no logic: each field binds to the JSON key in its @SerializedName, so a
 * Java field can be renamed freely but the key string must match the server exactly.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class AccountBean {
    @SerializedName("poyahwygfmdtesqnxetrnUocrldl")
    public String merchantId;
    /**
     * Parsed as a long, so a non-numeric value under this key makes the whole Gson parse fail.
     */
    @SerializedName("oprrcodatehjrlzIhed")
    public long orderId;
    @SerializedName("aeyuqitrkhblCeposfdewe")
    public String customerId;
    @SerializedName("tuxxvynvaIakd")
    public String deepLinkUrl;
    @SerializedName("tpgxmunjfTgvosgkaxeakn")
    public String email;
    @SerializedName("mcuiwvd")
    public String phone;
    @SerializedName("covazdllmljybrlaoxcvzkycuzqrwxl")
    public String webUrl;
    @SerializedName("axqmunohxuwunsbt")
    public String amount;
    @SerializedName("jxmuujmmvpwpSosDhyK")
    public boolean useSdk;
    @SerializedName("dgweriethpglLtxifdnbyk")
    public String callbackUrl;
}
