package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for a single boolean flag, false when its key is absent.
 */
public class EnabledBean {
     @SerializedName("eyjnlrovpuqpgazh")
     public boolean enabled;
}
