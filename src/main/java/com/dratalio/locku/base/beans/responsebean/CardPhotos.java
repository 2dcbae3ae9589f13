/*
 * Gson-mapped photo or video on a card, which the image browser can also show through
 * ImageBrowserUrl. A photoType of 1 marks a video and any other value an image, and both getType
 * and getCoverImageUrl branch on it. The image and video URLs both come straight from photoUrl.
 * The extra constructors build entries by hand, without server data.
 */
package com.dratalio.locku.base.beans.responsebean;

import com.google.gson.annotations.SerializedName;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

import java.io.Serializable;

public class CardPhotos implements ImageBrowserUrl, Serializable {
    @SerializedName("aziugkdkvinstnxSkjttzadjtbyuqhs")
    public int auditStatus;
    @SerializedName("hnxesviefguzhtxt")
    public int height;
    @SerializedName("prihhwoaotfkourUdwrzjl")
    public String photoUrl;
    @SerializedName("sqtmelavmlyaljcCmxoewvnkeqgrceUilrdol")
    public String smallCoverUrl;
    @SerializedName("mztihxdpwdcnlxueduCvaowqvqxeqorivUkprsvl")
    public String middleCoverUrl;
    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String coverUrl;
    @SerializedName("peuhlnohotnoowiIznd")
    public long photoId;
    @SerializedName("pdchpsoyotaboteThzybtpmle")
    public int photoType;
    @SerializedName("thkhrfuoumosbppUkmrpfl")
    public String thumbUrl;
    @SerializedName("wseiqeddqtrvh")
    public int width;
    @SerializedName("nxmelqwrkFrkioglnde")
    public boolean newFile;

    public LocalMedia localMedia;

    public CardPhotos() {
    }

    @Override
    public String getImageUrl() {
        return photoUrl;
    }

    @Override
    public String getVideoUrl() {
        return photoUrl;
    }

    @Override
    public String getCoverImageUrl() {
        // Videos (type 1) show coverUrl and images show thumbUrl. An image built with the
        // four-argument constructor, which never sets thumbUrl, therefore has a null cover.
        return photoType == 1 ? coverUrl : thumbUrl;
    }

    @Override
    public MediaType getType() {
        return photoType == 1 ? MediaType.VIDEO : MediaType.IMAGE;
    }

    public CardPhotos(int photoType, boolean newFile) {
        this.photoType = photoType;
        this.newFile = newFile;
    }

    public CardPhotos(long photoId) {
        this.photoId = photoId;
    }

    public CardPhotos(int photoType, String photoUrl, String middleCoverUrl, boolean newFile) {
        this.photoUrl = photoUrl;
        this.photoType = photoType;
        this.middleCoverUrl = middleCoverUrl;
        this.newFile = newFile;
        // For a video, the given middle cover also fills coverUrl and smallCoverUrl, so
        // getCoverImageUrl finds a cover without one sent by the server.
        if (photoType == 1) {
            coverUrl = middleCoverUrl;
            smallCoverUrl = middleCoverUrl;
        }
    }

}
