package model;

/**
 * A page of a ranking.
 */
public class Range {
    public int pageNum;
    public int pageSize;

    public Range() {
    }

    public Range(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
