package model;

/**
 * Likes (true) or unlikes (false) a feed.
 */
public class Timestamp {
    public long feedId;
    public boolean liked;

    public Timestamp() {
    }

    public Timestamp(long feedId, boolean liked) {
        this.feedId = feedId;
        this.liked = liked;
    }
}
