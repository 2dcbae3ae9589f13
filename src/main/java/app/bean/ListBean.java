package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson holder for a total and a list of ChildItemBean entries; total is parsed on its own and not
 * taken from the list size.
 */
public class ListBean {
    @SerializedName("gbzijufyntytTxkyoiprnedfNomumfmajbuxeudr")
    public int total;
    @SerializedName("doxefftcyakwiyol")
    public List<ChildItemBean> items;
}
