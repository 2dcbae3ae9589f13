package app.bean;

import com.google.gson.annotations.SerializedName;

public class NameBean {
     /**
      * The same key is a long orderId in AccountBean.
      */
     @SerializedName("oprrcodatehjrlzIhed")
    public String orderNo;
     @SerializedName("guyofooipdwyslsIqhd")
    public String productId;
     @SerializedName("pvwaxfyxmThmybgpote")
    public String lastName;
}
