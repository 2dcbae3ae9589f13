/*
 * Gson bean for one setting: id, on flag and text value; settingDirty has no annotation, so Gson
 * binds it by field name.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class SettingInfo {
    @SerializedName("iwxd")
    public int settingId;
    @SerializedName("ptmomoslpiiqtgsizwvble")
    public boolean settingOn;
    public boolean settingDirty;
    @SerializedName("ngqayvmkwe")
    public String settingValue;
}
