/*
 * feedId-free paging request: pageNum and pageSize choose the page, and userId picks whose feeds
 * are listed.
 */
package com.dratalio.locku.base.beans.requestbean;

/**
 * A page of one user's feeds.
 */
public class MyDynamicsRequest {
    public int pageNum;
    public int pageSize;
    public long userId;

    public MyDynamicsRequest() {
    }

    public MyDynamicsRequest(int pageNum, int pageSize, long userId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userId = userId;
    }
}
