package app.bean;

import com.google.gson.annotations.SerializedName;

public class AccountBean {
    @SerializedName("poyahwygfmdtesqnxetrnUocrldl")
    public String accountId;
    /**
     * Parsed as long. An absent value reads as 0.
     */
    @SerializedName("oprrcodatehjrlzIhed")
    public long createTime;
    @SerializedName("aeyuqitrkhblCeposfdewe")
    public String nickname;
    @SerializedName("tuxxvynvaIakd")
    public String avatar;
    @SerializedName("tpgxmunjfTgvosgkaxeakn")
    public String email;
    @SerializedName("mcuiwvd")
    public String phone;
    @SerializedName("covazdllmljybrlaoxcvzkycuzqrwxl")
    public String address;
    @SerializedName("axqmunohxuwunsbt")
    public String country;
    /**
     * False both when absent and when sent false.
     */
    @SerializedName("jxmuujmmvpwpSosDhyK")
    public boolean verified;
    @SerializedName("dgweriethpglLtxifdnbyk")
    public String remark;
}
