package model;

/**
 * Which retention label to fetch: 1 diamond store, 2 VIP page.
 */
public class Priority {
    public int type;

    public Priority() {
    }

    public Priority(int type) {
        this.type = type;
    }
}
