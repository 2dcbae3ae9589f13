/*
 * Gson bean with a single count; if its key is absent it stays 0.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class CountInfo {
    @SerializedName("sgstoloyzndbe")
    public int count;

}
