/*
 * Gson holder for one page of entries: four paging counters and a list of CategoryItemBean items,
 * each with an id, a message and two long times.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryBean {
    /**
     * The paging counters are private with no accessors here, so only reflective readers such as
     * Gson can fill or read them.
     */
    @SerializedName("pboafigeveieNtpuacm")
    private int pageNumber;
    @SerializedName("pvhamggzxeahSgaiztzhqe")
    private int pageSize;
    @SerializedName("tnpojstygaozl")
    private int totalCount;
    @SerializedName("pzyaiqgymehns")
    private int totalPages;
    /**
     * Null, not an empty list, when the key is missing from the JSON.
     */
    @SerializedName("deladotxna")
    public List<CategoryItemBean> list;

    public static class CategoryItemBean {
        @SerializedName("iwxd")
        private int id;
        @SerializedName("cyxolynpotkhesvntqt")
        public  String message;
        @SerializedName("ukhpfadcfahxtzheffTheiqymrie")
        public long createdAt;
        @SerializedName("cxoryoekhayetyaecqTrziaymwwe")
        public long time;
    }
}
