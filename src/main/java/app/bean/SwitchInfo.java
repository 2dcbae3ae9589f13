/*
 * Gson bean with an enabled flag and a long time value.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class SwitchInfo {
    @SerializedName("isoscdMcaeyjmkjbumencr")
    public boolean switchEnabled;
    @SerializedName("ovquwmtjwTwnislmyee")
    public long switchTime;
}
