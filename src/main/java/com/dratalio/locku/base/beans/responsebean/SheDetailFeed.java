/*
 * Gson-mapped feed media entry shown by the image browser, where resourceType 0 is an image and
 * any other value is a video.
 */
package com.dratalio.locku.base.beans.responsebean;

import com.google.gson.annotations.SerializedName;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

public class SheDetailFeed implements ImageBrowserUrl {

    @SerializedName("fneeyxeftdaoIpxd")
    public long feedId;

    @SerializedName("iwxd")
    public long id;

    @SerializedName("rjperospiojkupyrpccjvemhTagybqpcye")
    public int resourceType;

    @SerializedName("uqwrvfl")
    public String url;

    @SerializedName("draufmrxnaxbtwaiewotmn")
    public int duration;

    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String coverUrl;

    @SerializedName("cxoryoekhayetyaecqTrziaymwwe")
    public long createTime;

    @SerializedName("wseiqeddqtrvh")
    public int width;

    @Override
    public String getImageUrl() {
        // Returns url whatever the type, so for a video the image address is the video file itself
        // rather than its cover.
        return url;
    }

    @Override
    public String getCoverImageUrl() {
        // Only the cover choice branches: images use url and videos use coverUrl.
        return resourceType == 0 ? url : coverUrl;
    }

    @Override
    public String getVideoUrl() {
        return url;
    }

    @Override
    public MediaType getType() {
        return resourceType == 0 ? MediaType.IMAGE : MediaType.VIDEO;
    }
}
