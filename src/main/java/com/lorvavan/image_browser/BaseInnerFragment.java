package com.lorvavan.image_browser;

import androidx.fragment.app.Fragment;

import com.lorvavan.image_browser.beans.ImageBrowserUrl;

/**
 * The overlay the browser shows above its pages (a post's header and footer). A tap on a page is
 * handed to the toggle listener; a drag towards closing reports its progress through onSlide when
 * isSwipeEnabled.
 */
public abstract class BaseInnerFragment extends Fragment {

    public interface OnToggleListener {
        void onToggle(BaseInnerFragment fragment, ImageBrowserUrl url, int position);
    }

    public OnToggleListener toggleListener;
    /** 1 while the page rests, lower while it is dragged towards closing. */
    public float slideOffset = 1F;

    public void setToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void toggle(ImageBrowserUrl url, int position) {
        if (toggleListener != null) {
            toggleListener.onToggle(this, url, position);
        }
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public void onSlide(float slideOffset) {
        this.slideOffset = slideOffset;
    }

    /**
     * Closes the browser the overlay belongs to.
     */
    public void closeFragment() {
        if (getActivity() instanceof ImageBrowserActivity) {
            ((ImageBrowserActivity) getActivity()).exit();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
