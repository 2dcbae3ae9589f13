package model;

/**
 * Swipe-card page request: the online and real-person filters (1 = on) and the page size.
 */
public class CardRequest {
    public int onlineFilter;
    public int firstFilter;
    public int pageSize;

    public CardRequest() {
    }

    public CardRequest(int onlineFilter, int firstFilter, int pageSize) {
        this.onlineFilter = onlineFilter;
        this.firstFilter = firstFilter;
        this.pageSize = pageSize;
    }
}
