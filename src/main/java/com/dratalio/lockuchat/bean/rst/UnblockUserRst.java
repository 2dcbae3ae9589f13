/*
 * Request body holding one user's string id, set through the one-argument constructor or directly.
 */
package com.dratalio.lockuchat.bean.rst;

/**
 * Unblocks a user.
 */
public class UnblockUserRst {
    public String userStringId;

    public UnblockUserRst() {
    }

    public UnblockUserRst(String userStringId) {
        this.userStringId = userStringId;
    }
}
