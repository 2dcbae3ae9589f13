package provider;

import android.view.View;

import com.lorvavan.image_browser.BasePhotoFragment;

/**
 * Supplies the page fragment of a video item in the image browser.
 */
public interface FragmentProvider {
    BasePhotoFragment<? extends View> createPhotoFragment();
}
