/*
 * Holds the paging values plus the feed id; the no-argument constructor leaves all three at 0.
 */
package model;

/**
 * A page of a feed's comments.
 */
public class CommentListRequest {
    public int pageNum;
    public int pageSize;
    public long feedId;

    public CommentListRequest() {
    }

    public CommentListRequest(int pageNum, int pageSize, long feedId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.feedId = feedId;
    }
}
