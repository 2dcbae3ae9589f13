/*
 * Forwards each observed value, cast to Boolean, to BasePhotoFragment.onShowPhotoChanged for its
 * owner. A non-Boolean value throws ClassCastException.
 */
package com.lorvavan.image_browser;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final BasePhotoFragment owner;
    public VisibilityObserver(BasePhotoFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onChanged(Object p0) {
        BasePhotoFragment.onShowPhotoChanged(owner,
                (Boolean) p0 );
    }
}
