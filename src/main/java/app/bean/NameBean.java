package app.bean;

import com.google.gson.annotations.SerializedName;

public class NameBean {
     /**
      * The same key is a long createTime in AccountBean.
      */
     @SerializedName("oprrcodatehjrlzIhed")
    public String firstName;
     @SerializedName("guyofooipdwyslsIqhd")
    public String middleName;
     @SerializedName("pvwaxfyxmThmybgpote")
    public String lastName;
}
