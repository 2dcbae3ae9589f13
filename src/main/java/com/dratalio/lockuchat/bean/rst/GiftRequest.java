package com.dratalio.lockuchat.bean.rst;

/**
 * Which gift lists to fetch: sent, received.
 */
public class GiftRequest {
    public boolean send;
    public boolean receive;

    public GiftRequest() {
    }

    public GiftRequest(boolean send, boolean receive) {
        this.send = send;
        this.receive = receive;
    }
}
