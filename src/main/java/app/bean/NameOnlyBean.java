package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a single string, left null when absent.
 */
public class NameOnlyBean {
     @SerializedName("ifncydorwn")
     public String name;
}
