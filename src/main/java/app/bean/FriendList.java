/*
 * Gson bean for a friend-list reply: an online flag, a double score and a list of UserInfo
 * entries, which stays null when its key is absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

import java.util.List;

public class FriendList {
    @SerializedName("ayjlgwlgcopwwlpBgkahqtmaculhriHggi")
    public boolean friendOnline;
    @SerializedName("nkpexyxvctevBcraestswcpnhorHqoingChloabujlnmvtewDtoovpwvan")
    public double friendScore;
    @SerializedName("uwnsghehmrrbs")
    public List<UserInfo> friendUsers;
}
