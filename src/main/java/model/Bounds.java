package model;

/**
 * A page of system messages.
 */
public class Bounds {
    public int pageNum;
    public int pageSize;

    public Bounds() {
    }

    public Bounds(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
