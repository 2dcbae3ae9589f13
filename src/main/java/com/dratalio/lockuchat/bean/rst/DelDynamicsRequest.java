/*
 * The no-argument constructor leaves feedId at 0, and the other constructor sets the id of the
 * feed to delete.
 */
package com.dratalio.lockuchat.bean.rst;

/**
 * Deletes one own feed.
 */
public class DelDynamicsRequest {
    public long feedId;

    public DelDynamicsRequest() {
    }

    public DelDynamicsRequest(long feedId) {
        this.feedId = feedId;
    }
}
