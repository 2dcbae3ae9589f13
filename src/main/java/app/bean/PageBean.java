package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson holder for a total, a double ratio and a list of PageItemBean entries, each with an id, a
 * name and a count.
 */
public class PageBean {
    @SerializedName("syicszoturfge")
    public int total;
    @SerializedName("fpfldhotpacntieSpgcknocurjoe")
    public double ratio;
    @SerializedName("tgpaohgyis")
    public List<PageItemBean> items;

    public static class PageItemBean {
        @SerializedName("iwxd")
        public int id;
        /**
         * FlagBean reads this key as its key field.
         */
        @SerializedName("ngqayvmkwe")
        public String name;
        @SerializedName("nlxuxlm")
        public int count;
    }
}
