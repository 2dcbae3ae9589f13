/*
 * Body naming the commented feed by feedId, plus the comment's text.
 */
package com.dratalio.locku.base.beans.requestbean;

/**
 * A new comment on a feed.
 */
public class CommentRequest {
    public long feedId;
    public String content;

    public CommentRequest() {
    }

    public CommentRequest(long feedId, String content) {
        this.feedId = feedId;
        this.content = content;
    }
}
