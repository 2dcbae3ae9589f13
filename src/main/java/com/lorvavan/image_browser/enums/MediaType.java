/*
 * Kind of a browser page: a still photo or a video.
 */
package com.lorvavan.image_browser.enums;

public enum MediaType {
    IMAGE, VIDEO
}
