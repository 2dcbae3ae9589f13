package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a single int count, 0 when the key is absent.
 */
public class ItemCountBean {
    @SerializedName("qctubaosmtlka")
    public int count;
}
