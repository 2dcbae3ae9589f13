package app.bean;

import com.google.gson.annotations.SerializedName;

public class MessageBean {
    @SerializedName("tzqipltarlvfe")
    public String title;
    @SerializedName("irmmywgxrUrwrtgl")
    public String type;
    @SerializedName("cyxolynpotkhesvntqt")
    public String content;
    @SerializedName("bmbudbthjtyjoxgnwdTxzesfxmet")
    public String sender;
    @SerializedName("byfudgtvotcoojvncwJafuapmnepxgUkhrkbl")
    public String receiver;
    /**
     * Parsed as long. The same key is updatedAt in CategoryItemBean.
     */
    @SerializedName("cxoryoekhayetyaecqTrziaymwwe")
    public long timestamp;
    @SerializedName("jotupwmdzpigTvqyelpvqe")
    public String extra;
}
