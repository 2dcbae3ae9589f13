package com.dratalio.locku.base.beans.responsebean;

import java.util.List;

/**
 * A page of a feed's comments.
 */
public class CommentListResponse {
    public List<CommentListBean> commentList;
}
