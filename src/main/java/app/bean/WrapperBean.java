package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder pairing a matched flag with a nested OrderBean, which is null when its key is
 * absent.
 */
public class WrapperBean {
    @SerializedName("mglaectdpcjwhpeSsouafcrcctcehgssxs")
    public boolean matched;
    @SerializedName("mozauatyecnfhomIpwnbifizoweBulonbtzbhkdPstantrgutioihpeuhs")
    public OrderBean order;
}
