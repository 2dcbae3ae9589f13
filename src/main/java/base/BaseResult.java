package base;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope's code alone, read from a raw answer (the key of lockuchat.bean.rsp.BaseBean.code).
 */
public class BaseResult {
    @SerializedName("coeosvdote")
    public int code;
}
