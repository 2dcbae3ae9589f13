package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder pairing a string key with a boolean enabled flag.
 */
public class FlagBean {
    @SerializedName("ngqayvmkwe")
    public String key;
    @SerializedName("bkaipwnewd")
    public boolean enabled;
}
