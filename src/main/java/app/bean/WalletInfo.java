/*
 * Gson bean for a wallet: name, locked flag and a long balance; absent keys read as null, false
 * and 0.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class WalletInfo {
    @SerializedName("tpqruuarydjrelfWylasjrbpnvliqfnxhgolWkpoqzrvhddss")
    public String walletName;

    @SerializedName("suthqcogeweyFqzltuamvg")
    public boolean walletLocked;

    @SerializedName("saehukolcwarTdniqimxfe")
    public long walletBalance;
}
