/*
 * Gson bean for a page of gifts: GiftInfo items, a total count and a title; items is null if its
 * key is absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftListResult {
    @SerializedName("gaponzomrdkpscrDxgeirtclajqinjlurLhyifgsbht")
    public List<GiftInfo> items;

    @SerializedName("odvpgierdndbWwmisltpmh")
    public int total;
    @SerializedName("gfmohpowmdfssppSsdtfmookrgweagUemryyl")
    public String title;
}
