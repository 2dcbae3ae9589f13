/*
 * Gson bean for a user's profile page: text fields such as gender, job, hobby, motto and city,
 * counters for fans, follows and visits, a level with nested LevelData, and cover and avatar
 * images. Absent keys leave strings and objects null and counters 0.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;
import com.dratalio.locku.base.beans.responsebean.LevelData;

public class ProfileData {
    @SerializedName("ngqayvmkwe")
    public String profileGender;
    @SerializedName("iapmflaflgtae")
    public String profileJob;
    @SerializedName("mzbibbdovdgylsdeegIvtmruajcgbqe")
    public String profileHobby;
    @SerializedName("sehmhbaablvnlblInzmruaosghte")
    public String profileMotto;
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String profileTag;
    /**
     * Kept as the received text; no date parsing is done here.
     */
    @SerializedName("ircmsyIknd")
    public String profileBirthday;
    /**
     * Counters are ints that default to 0 when their key is missing.
     */
    @SerializedName("ckaojunwrsthugomgge")
    public int profileFans;
    @SerializedName("syicszoturfge")
    public int profileFollow;
    @SerializedName("aojgmge")
    public int profileVisits;

    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String profileCity;
    @SerializedName("uypsvoesmrulIokd")
    public int profileLevel;
    /**
     * Gson fills this nested object from its own JSON object using LevelData's fields.
     */
    @SerializedName("lfseedvmxekcljyDzoayptqra")
    public LevelData profileLevelData;
    @SerializedName("cmyopeuvdniztmhrfly")
    public String profileCover;

    @SerializedName("biiecfskytisHilewclljp")
    public String profileAvatar;


}
