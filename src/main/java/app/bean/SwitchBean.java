package app.bean;

import com.google.gson.annotations.SerializedName;

public class SwitchBean {
     /**
      * Both read false when absent.
      */
     @SerializedName("gibowjosrgcvlloe")
     public boolean sound;
     @SerializedName("ftmaadcxbecxbzqodgoeqk")
     public boolean notifications;
}
