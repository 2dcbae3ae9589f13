package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder for one message entry with display text, a cover image URL, an action label, a long
 * time and a link given by linkType and linkUrl.
 */
public class MessageBean {
    @SerializedName("tzqipltarlvfe")
    public String title;
    @SerializedName("irmmywgxrUrwrtgl")
    public String linkType;
    /**
     * Shares its key with CategoryItemBean.message and UserListBean.deputy.
     */
    @SerializedName("cyxolynpotkhesvntqt")
    public String subtitle;
    @SerializedName("bmbudbthjtyjoxgnwdTxzesfxmet")
    public String coverUrl;
    @SerializedName("byfudgtvotcoojvncwJafuapmnepxgUkhrkbl")
    public String actionText;
    /**
     * Parsed as long. The same key is time in CategoryItemBean.
     */
    @SerializedName("cxoryoekhayetyaecqTrziaymwwe")
    public long time;
    @SerializedName("jotupwmdzpigTvqyelpvqe")
    public String linkUrl;
}
