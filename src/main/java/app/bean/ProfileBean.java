/*
 * Gson holder for a user profile with a nested LevelData. It shares most keys with
 * DetailedProfileBean, but several bind to other fields: bio here is location there, location here
 * is birthday there, gender here is bio there, and birthday here is tag there.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.responsebean.LevelData;

public class ProfileBean {
     @SerializedName("uypsvoesmrulIokd")
     public int id;
     @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
     public String name;
     @SerializedName("ircmsyIknd")
     public String nickname;
     @SerializedName("nbcixqcztkhhnkmansmmre")
     public String email;
     @SerializedName("ifncydorwn")
     public String phone;
     @SerializedName("mpwidrdgadfqlgreimIrjcvjonun")
     public String avatar;
     @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
     public String cover;
     @SerializedName("aojgmge")
     public int level;
     @SerializedName("gudendnnqdqyemxr")
     public String bio;
     @SerializedName("cmyopeuvdniztmhrfly")
     public String location;
     @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
     public String gender;
     @SerializedName("tjmyljpule")
     public String birthday;
     @SerializedName("hodi")
     public boolean vip;
     @SerializedName("oiqncqlvyihenyue")
     public boolean verified;
     @SerializedName("blxukosdiy")
     public boolean online;
     /**
      * Parsed by Gson as a nested object; null when the key is absent.
      */
     @SerializedName("lfseedvmxekcljyDzoayptqra")
     public LevelData levelData;
}
