package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

import java.util.List;

/**
 * Gson holder for a titled group of users: a title, a deputy string and a list of UserInfo objects
 * parsed as nested JSON.
 */
public class UserListBean {
    @SerializedName("tzqipltarlvfe")
    public String title;
    @SerializedName("cyxolynpotkhesvntqt")
    public String deputy;
    @SerializedName("uwnsghehmrrbs")
    public List<UserInfo> users;
}
