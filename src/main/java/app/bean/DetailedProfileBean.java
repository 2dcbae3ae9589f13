/*
 * Gson holder for a user profile: an id, names, contact strings, two image URLs, descriptive
 * strings, an int level and two boolean flags.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class DetailedProfileBean {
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
     /**
      * photoUrl and cover use keys that ProfileBean reads as avatar and cover and OrderBean reads
      * as avatar and middleAvatar.
      */
     @SerializedName("mpwidrdgadfqlgreimIrjcvjonun")
     public String photoUrl;
     @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
     public String cover;
     @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
     public String bio;
     @SerializedName("aojgmge")
     public int level;
     @SerializedName("gudendnnqdqyemxr")
     public String location;
     @SerializedName("sgqiuaggdn")
     public String gender;
     @SerializedName("cmyopeuvdniztmhrfly")
     public String birthday;
     @SerializedName("tjmyljpule")
     public String tag;
     /**
      * Both flags stay false when their keys are absent, so a missing key cannot be told apart
      * from an explicit false.
      */
     @SerializedName("hodi")
     public boolean vip;
     @SerializedName("oiqncqlvyihenyue")
     public boolean verified;
}
