package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson holder wrapping a list of MessageBean entries, null if the key is missing.
 */
public class MessageListBean {
    @SerializedName("ltwiehssrt")
    public List<MessageBean> list;
}
