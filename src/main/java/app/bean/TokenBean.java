package app.bean;

import com.google.gson.annotations.SerializedName;

public class TokenBean {
     /**
      * Elsewhere this key binds to int fields, for example StatusBean.type and
      * SettingsBean.value.
      */
     @SerializedName("tjmyljpule")
     public String token;
     @SerializedName("cbnohqsuft")
     public int type;
     @SerializedName("uppnrmirit")
     public String value;
}
