/*
 * Gson bean for a chat room: id, name, icon, owner, level, member count and list, and capacity.
 * Gson builds it through the no-arg constructor, so field initializers hold whenever a key is
 * absent.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomInfo {
    @SerializedName("ljxewxvgnerkl")
    public int roomId;

    @SerializedName("lszeopvqkelklyqSummdqamolssltlIdscovomjn")
    public String roomName;

    @SerializedName("lsoeiivlmetflllBblikzgprIexcbwolqn")
    public String roomIcon;
    @SerializedName("baxayxcjckongetrmyowwulqnvid")
    public String ownerName;

    /**
     * An explicit 0 equals the default; the reply's value, when present, replaces it.
     */
    @SerializedName("cbpolinrwshxutfmqoelxd")
    public int roomLevel = 0;

    @SerializedName("ndcerxxxxtjlLxweygvaleltlnnGblahep")
    public int memberCount = 0;

    /**
     * Stays null, not empty, when the key is missing, so code iterating it must check first.
     */
    @SerializedName("ljpehqvnjezilmnCpuoydnjcfpiichg")
    public List<SizeBean> members = null;

    @SerializedName("lzteqlvtzevzlucPrmrwkojxpjxotdrfetagihboocn")
    public int maxMembers;
}
