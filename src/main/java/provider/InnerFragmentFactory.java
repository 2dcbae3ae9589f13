package provider;

import com.lorvavan.image_browser.BaseInnerFragment;

/**
 * Supplies the overlay fragment shown above the image browser's pages.
 */
public interface InnerFragmentFactory {
    BaseInnerFragment createInnerFragment();
}
