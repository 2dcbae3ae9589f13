package com.dratalio.locku.base.beans.responsebean;

import com.dratalio.locku.base.beans.UserInfo;

/**
 * One comment of a feed: its text, when it was written (ms) and its author.
 */
public class CommentListBean {
    public String content;
    public long createTime;
    public UserInfo user;
}
