package com.dratalio.locku.base.beans.responsebean;

import com.dratalio.locku.base.beans.UserInfo;
import app.bean.PageBean;
import java.util.List;

/**
 * A user's detail page: the profile (sD), the photos and videos, gifts received and tags.
 */
public class SheDetailResponse {
    public UserInfo sD;
    public List<CardPhotos> mixPhotos;
    /** The gifts the user received, one entry a gift with its count. */
    public List<SheDetailGiftBean> gifts;
    /** The tags others gave the user, each with how often. */
    public List<PageBean.PageItemBean> tags;
}
