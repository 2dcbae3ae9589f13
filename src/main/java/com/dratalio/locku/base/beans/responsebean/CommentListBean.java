package com.dratalio.locku.base.beans.responsebean;

/**
 * One comment of a feed.
 */
public class CommentListBean {
}
