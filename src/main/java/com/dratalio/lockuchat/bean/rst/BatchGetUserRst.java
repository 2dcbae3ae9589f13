package com.dratalio.lockuchat.bean.rst;

import java.util.List;

/**
 * Profiles of several users, by IM id.
 */
public class BatchGetUserRst {
    public List<String> uidList;

    public BatchGetUserRst() {
    }

    public BatchGetUserRst(List<String> uidList) {
        this.uidList = uidList;
    }
}
