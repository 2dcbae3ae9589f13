/*
 * Supplies a new AltVideoPlayerFragment each time a FragmentProvider is asked for a photo
 * fragment.
 */
package com.lorvavan.video.module.ui.openimpl;

import android.view.View;

import com.lorvavan.image_browser.BasePhotoFragment;

import provider.FragmentProvider;

public class AltVideoPlayerProvider implements FragmentProvider {

    @Override
    public BasePhotoFragment<? extends View> createPhotoFragment() {
        return new AltVideoPlayerFragment();
    }
}
