/*
 * Request body holding one user's string id, set through the one-argument constructor or directly.
 */
package com.dratalio.lockuchat.bean.rst;

/**
 * Blocks a user.
 */
public class ReportUserRst {
    public String userStringId;

    public ReportUserRst() {
    }

    public ReportUserRst(String userStringId) {
        this.userStringId = userStringId;
    }
}
