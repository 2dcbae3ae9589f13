package com.lorvavan.image_browser.beans;

import com.lorvavan.image_browser.enums.MediaType;

/**
 * One page of the image browser: a photo, or a video with its cover.
 */
public interface ImageBrowserUrl {
    String getImageUrl();

    String getCoverImageUrl();

    String getVideoUrl();

    MediaType getType();
}
