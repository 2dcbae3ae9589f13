/*
 * Wraps one URL and a MediaType as an ImageBrowserUrl. The cover, image and video getters all
 * return that same url, so BasePhotoFragment treats the item's cover as the image itself.
 */
package com.lorvavan.image_browser;

import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

public class MediaBrowserUrl implements ImageBrowserUrl {
    public final String url;
    public final MediaType type;

    public MediaBrowserUrl(String url, MediaType type) {
        this.url = url;
        this.type = type;
    }


    @Override
    public String getCoverImageUrl() {
        return url;
    }

    @Override
    public String getImageUrl() {
        return url;
    }


    @Override
    public MediaType getType() {
        return type;
    }

    @Override
    public String getVideoUrl() {
        return url;
    }
}
