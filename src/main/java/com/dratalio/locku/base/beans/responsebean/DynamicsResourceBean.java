/*
 * Gson-mapped media item that the image browser can show, with resourceType deciding which URL
 * serves each role.
 */
package com.dratalio.locku.base.beans.responsebean;

import com.google.gson.annotations.SerializedName;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

import java.io.Serializable;

public class DynamicsResourceBean implements Serializable, ImageBrowserUrl {

    // 0 图片 其他 视频
    @SerializedName("rjperospiojkupyrpccjvemhTagybqpcye")
    public int resourceType;

    @SerializedName("uqwrvfl")
    public String url;

    @SerializedName("draufmrxnaxbtwaiewotmn")
    public int duration;

    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String coverUrl;

    @SerializedName("hnxesviefguzhtxt")
    public int height;

    @SerializedName("wseiqeddqtrvh")
    public int width;

    @Override
    public String getImageUrl() {
        // For an image the file itself is the picture, and for a video the still is coverUrl, so
        // the image getter and the cover getter return the same value.
        return resourceType == 0 ? url : coverUrl;
    }

    @Override
    public String getCoverImageUrl() {
        return resourceType == 0 ? url : coverUrl;
    }

    @Override
    public MediaType getType() {
        return resourceType == 0 ? MediaType.IMAGE : MediaType.VIDEO;
    }

    @Override
    public String getVideoUrl() {
        // Returns url for every type, so for an image this is the picture address.
        return url;
    }
}
