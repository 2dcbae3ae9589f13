package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

public class LoginResponseBean {
    @SerializedName("axncdhcfnehssxdsjhTzuohbkwuejzn")
    public String  userToken;
    @SerializedName("iogmpcAdicvjcmhesnslysrfTlooklkifelun")
    public String  userNimAccessToken;

    @SerializedName("uafsucegcr")
    public UserInfo user;

    /**
     * All three flags read false when absent, the same as an explicit false.
     */
    @SerializedName("pcpwkgMztodtduxizufliitferpd")
    public boolean firstLogin;
    @SerializedName("dcqatytwaalhCjlotsmylpfpllleeuteqe")
    public boolean hasPassword;
    @SerializedName("hihahmseaPylw")
    public boolean guest;

    /**
     * Lists only the two token strings and the user. The three flags are left out.
     */
    @Override
    public String toString() {
        return "LoginResponseBean{" +
                "userToken='" + userToken + '\'' +
                ", userNimAccessToken='" + userNimAccessToken + '\'' +
                ", user=" + user +
                '}';
    }
}
