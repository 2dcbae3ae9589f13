package com.lorvavan.video.base.utils;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {

    /**
     * Overrides isManifestParsingEnabled() from AppGlideModule with a constant false and adds nothing else.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
