/*
 * Gson bean wrapping a single token string from its annotated key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class TokenInfo {
    @SerializedName("cbqhbdabtrnft")
    public String tokenValue;
}
