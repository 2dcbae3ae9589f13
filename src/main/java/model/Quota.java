package model;

/**
 * Nearby users: how many.
 */
public class Quota {
    public int size;

    public Quota() {
    }

    public Quota(int size) {
        this.size = size;
    }
}
