package model;

/**
 * A page of the like/pass history; type is "like" or "pass".
 */
public class ExtendedRange {
    public int pageNum;
    public int pageSize;
    public String type;

    public ExtendedRange() {
    }

    public ExtendedRange(int pageNum, int pageSize, String type) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
    }
}
