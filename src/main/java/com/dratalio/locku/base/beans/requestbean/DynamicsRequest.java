package com.dratalio.locku.base.beans.requestbean;

/**
 * A page of the feed list of one category.
 */
public class DynamicsRequest {
    public int pageNum;
    public int pageSize;
    public long categoryId;

    public DynamicsRequest() {
    }

    public DynamicsRequest(int pageNum, int pageSize, long categoryId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
    }
}
