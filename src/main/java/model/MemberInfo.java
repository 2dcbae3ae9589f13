package model;

/**
 * One VIP benefit row: icon, title and description resources.
 */
public class MemberInfo {
    public int iconRes;
    public int labelRes;
    public int labelInfoRes;

    public MemberInfo() {
    }

    public MemberInfo(int iconRes, int labelRes, int labelInfoRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.labelInfoRes = labelInfoRes;
    }
}
