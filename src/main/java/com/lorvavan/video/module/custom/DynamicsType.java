package com.lorvavan.video.module.custom;

/**
 * What a post shows, worked out from its feedType and resources: text only, images, one video or
 * one voice recording.
 */
public enum DynamicsType {
    TEXT,
    IMAGE,
    VIDEO,
    AUDIO
}
