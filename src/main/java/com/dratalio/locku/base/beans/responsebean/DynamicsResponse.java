package com.dratalio.locku.base.beans.responsebean;

import java.util.List;

/**
 * A page of feeds.
 */
public class DynamicsResponse {
    public List<DynamicsListBean> feedList;
}
