package model;

/**
 * A page of the own photo list: page size, then page number.
 */
public class Coordinates {
    public int pageSize;
    public int pageNum;

    public Coordinates() {
    }

    public Coordinates(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
