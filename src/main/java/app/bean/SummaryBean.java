package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a summary entry: a long id, a name, a cover image URL and a link URL.
 */
public class SummaryBean {
    @SerializedName("vpqicmdsuekeowfIafd")
    public long id;
    @SerializedName("vrlinadarentoipUoorjkl")
    public String name;
    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String coverUrl;
    @SerializedName("depefkselc")
    public String url;
}
