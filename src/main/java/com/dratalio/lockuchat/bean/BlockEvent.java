package com.dratalio.lockuchat.bean;

/**
 * Posted when the user blocks someone.
 */
public class BlockEvent {
    public String userStringId;

    public BlockEvent() {
    }

    public BlockEvent(String userStringId) {
        this.userStringId = userStringId;
    }
}
