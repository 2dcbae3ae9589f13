/*
 * Gson bean for an order: code, seller, buyer, money, memo and quantity, each bound to its
 * annotated key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    @SerializedName("gkpopyohydwzssqNvvaddmlje")
    public String orderCode;

    @SerializedName("gemotaofqdqwsfdPvoryuixqczde")
    public String orderSeller;

    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public String orderBuyer;

    /**
     * Held as a long, so amounts past the int range parse; a fractional JSON number makes Gson
     * throw.
     */
    @SerializedName("oyyrdndtsenkrsqTnbiutmiae")
    public long orderMoney;
    @SerializedName("szlycomxybfuotyl")
    public String orderMemo;

    @SerializedName("ghkoacovqdlgsszNzbuqkmerbvreokr")
    public int orderQuantity;
}
