package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for two booleans, each false when its key is missing.
 */
public class SwitchBean {
     @SerializedName("gibowjosrgcvlloe")
     public boolean googleEnabled;
     @SerializedName("ftmaadcxbecxbzqodgoeqk")
     public boolean facebookEnabled;
}
