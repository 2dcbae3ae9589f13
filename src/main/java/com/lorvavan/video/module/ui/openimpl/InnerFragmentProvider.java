/*
 * Implements InnerFragmentFactory by returning a new FeedDetailFragment on every call, so
 * instances are never shared.
 */
package com.lorvavan.video.module.ui.openimpl;

import com.lorvavan.image_browser.BaseInnerFragment;
import com.lorvavan.video.module.ui.fragment.FeedDetailFragment;

import provider.InnerFragmentFactory;

public class InnerFragmentProvider implements InnerFragmentFactory {
    @Override
    public BaseInnerFragment createInnerFragment() {
        return new FeedDetailFragment();
    }
}
