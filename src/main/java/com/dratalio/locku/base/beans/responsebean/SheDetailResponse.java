package com.dratalio.locku.base.beans.responsebean;

import com.dratalio.locku.base.beans.UserInfo;
import java.util.List;

/**
 * A user's detail page: the profile (sD) and the photos and videos.
 */
public class SheDetailResponse {
    public UserInfo sD;
    public List<CardPhotos> mixPhotos;
}
