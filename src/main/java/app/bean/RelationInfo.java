/*
 * Gson bean pairing a relation name with a nested UserInfo, which stays null when its key is
 * missing.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.UserInfo;

public class RelationInfo {

    @SerializedName("rrheectdxefnnrotfhinxodmnixTiceqvxeut")
    public String relationName;
    @SerializedName("uwysatesornoDqleslthzapdiwpl")
    public UserInfo relationUser;
}
