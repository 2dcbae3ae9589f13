/*
 * Gson-mapped photo record with JavaBean getters and setters over its public fields, also shown by
 * the image browser through ImageBrowserUrl. Unlike CardPhotos, only photoType 0 counts as an
 * image and every other value is treated as video. photoUrl is the only address the browser
 * methods hand out: it serves as both the cover URL and the video URL, while the image URL stays
 * null.
 */
package com.dratalio.locku.base.beans.responsebean;

import com.google.gson.annotations.SerializedName;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

/**
 * Marked deprecated, so the compiler warns at each use. The class still maps the same JSON keys as
 * CardPhotos, field for field.
 */
@Deprecated
public class MixPhoto implements ImageBrowserUrl {
    /**
     * 审核状态
     */
    @SerializedName("aziugkdkvinstnxSkjttzadjtbyuqhs")
    public int auditStatus;
    /**
     * 高度
     */
    @SerializedName("hnxesviefguzhtxt")
    public int height;
    /**
     * 照片所在的地址
     */
    @SerializedName("prihhwoaotfkourUdwrzjl")
    public String photoUrl;
    /**
     * 小封面
     */
    @SerializedName("sqtmelavmlyaljcCmxoewvnkeqgrceUilrdol")
    public String smallCoverUrl;
    /**
     * 中等封面
     */
    @SerializedName("mztihxdpwdcnlxueduCvaowqvqxeqorivUkprsvl")
    public String middleCoverUrl;
    /**
     * 高封面
     */
    @SerializedName("ceeojhvhmetwrfmUmgruhl")
    public String coverUrl;
    /**
     * 相册ID
     */
    @SerializedName("peuhlnohotnoowiIznd")
    public long photoId;
    /**
     * 照片类型(0:图片, 其他:视频)
     */

    @SerializedName("pdchpsoyotaboteThzybtpmle")
    public int photoType;

    /**
     * 缩略图
     */
    @SerializedName("thkhrfuoumosbppUkmrpfl")
    public String thumbUrl;

    /**
     * 宽度
     */
    @SerializedName("wseiqeddqtrvh")
    public int width;

    /**
     * @see #auditStatus
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * @see #height
     */
    public int getHeight() {
        return height;
    }

    public String getMiddleCoverUrl() {
        return middleCoverUrl;
    }

    /**
     * @see #photoId
     */
    public long getPhotoId() {
        return photoId;
    }

    /**
     * @see #photoType
     */
    public int getPhotoType() {
        return photoType;
    }

    /**
     * @see #photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSmallCoverUrl() {
        return smallCoverUrl;
    }

    /**
     * @see #thumbUrl
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * @see #width
     */
    public int getWidth() {
        return width;
    }

    /**
     * The setters write the same public fields that Gson fills, so a value set here is what the
     * browser getters below read.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMiddleCoverUrl(String middleCoverUrl) {
        this.middleCoverUrl = middleCoverUrl;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSmallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String bgText;

    @Override
    public String getImageUrl() {
        // Always null, so a browser asking for this item's image address gets nothing; photoUrl
        // reaches it only through the cover and video getters.
        return null;
    }

    @Override
    public String getCoverImageUrl() {
        return photoUrl;
    }

    @Override
    public MediaType getType() {
        // Only type 0 is an image; for example, type 1 and type 2 both give VIDEO.
        return photoType == 0 ? MediaType.IMAGE : MediaType.VIDEO;
    }

    @Override
    public String getVideoUrl() {
        return photoUrl;
    }
}
