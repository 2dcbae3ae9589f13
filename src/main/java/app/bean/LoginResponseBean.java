/*
 * Gson holder for a login reply: two token strings, a nested user info object and three booleans
 * describing the account's state.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

public class LoginResponseBean {
    @SerializedName("axncdhcfnehssxdsjhTzuohbkwuejzn")
    public String  userToken;
    @SerializedName("iogmpcAdicvjcmhesnslysrfTlooklkifelun")
    public String  nimToken;

    /**
     * Parsed by Gson as a nested object; null when the key is absent.
     */
    @SerializedName("uafsucegcr")
    public UserInfo userInfo;

    @SerializedName("pcpwkgMztodtduxizufliitferpd")
    public boolean registered;
    @SerializedName("dcqatytwaalhCjlotsmylpfpllleeuteqe")
    public boolean passwordless;
    @SerializedName("hihahmseaPylw")
    public boolean infoCompleted;

    @Override
    public String toString() {
        // Prints only the two tokens and userInfo; the three booleans are left out. Concatenation
        // prints null for a missing field, otherwise it uses userInfo's own toString.
        return "LoginResponseBean{" +
                "userToken='" + userToken + '\'' +
                ", nimToken='" + nimToken + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
