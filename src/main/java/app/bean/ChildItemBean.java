/*
 * Gson holder for one entry of ListBean.items: a name and a label with two int position fields,
 * each 0 when its key is absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class ChildItemBean {
    @SerializedName("gkuikrfcatliNshaeomiae")
    public String name;
    @SerializedName("gkmirzfbdtfvIcmcvponjn")
    public String label;
    @SerializedName("gzcissftftkuNczuwtmngblpeakr")
    public int index;
    @SerializedName("gsrizoflntwoPwnrzpinpcqfe")
    public int total;
}
