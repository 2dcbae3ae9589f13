/*
 * Gson bean for a user profile: numeric id, nickname, avatar URL, signature, a nested UserInfo and
 * a list named giftList with TokenBean elements; absent keys leave objects and lists null.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

import java.util.List;

public class UserProfile {

    @SerializedName("vpqicmdsuekeowfIafd")
    public int userId;
    @SerializedName("vrlinadarentoipUoorjkl")
    public String nickName;
    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String avatarUrl;
    @SerializedName("depefkselc")
    public String signature;
    @SerializedName("uafsucegcr")
    public UserInfo userInfo;
    @SerializedName("pymrqlioucxiecfIrhtciepjmeos")
    public List<TokenBean> giftList;
}
