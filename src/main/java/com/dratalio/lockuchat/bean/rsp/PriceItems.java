/*
 * Gson-mapped price entry holding a type, an integer cost and a unit, each read from the JSON key
 * in its SerializedName annotation; toString prints all three.
 */
package com.dratalio.lockuchat.bean.rsp;

import com.google.gson.annotations.SerializedName;

public class PriceItems {

    @SerializedName("tjmyljpule")
    public String type;

    @SerializedName("cbnohqsuft")
    public int cost;

    @SerializedName("uppnrmirit")
    public String unit;

    @Override
    public String toString() {
        return "PriceItems{" +
                "type='" + type + '\'' +
                ", cost=" + cost +
                ", unit='" + unit + '\'' +
                '}';
    }
}
