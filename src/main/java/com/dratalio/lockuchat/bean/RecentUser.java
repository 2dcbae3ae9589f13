package com.dratalio.lockuchat.bean;

import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A recent chat: the contact and the peer's profile.
 */
public class RecentUser {
    public RecentContact recentContact;
    public User user;
}
