/*
 * Gson bean wrapping a single string value read from its annotated key.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class KeyInfo {
    @SerializedName("rhnexhtwxaikihwnlriylnahgtbWmdofhrwjdfqs")
    public String keyValue;
}
