/*
 * Builds the photo page of the browser by hand: a FrameLayout holding the thumbnail view, the
 * full-image view and a centred spinner, which the factory methods then hand to BasePhotoFragment.
 * Once the base class has set up the page, zoom on the full image is turned off when the browser's
 * settings disable it.
 */
package com.lorvavan.image_browser;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavan.image_browser.photoview.PhotoView;

/**
 * The browser page of a photo: the thumbnail and the full image on two PhotoViews, a spinner
 * while the full image loads.
 */
public class PhotoFragment extends BasePhotoFragment<ProgressBar> {
    /**
     * Bottom layer, centred; children added later to the FrameLayout are drawn above it.
     */
    public PhotoView smallView;
    public PhotoView largeView;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order of addView sets the stacking: thumbnail at the bottom, full image over it, spinner
        // on top.
        FrameLayout root = new FrameLayout(requireContext());
        smallView = new PhotoView(requireContext());
        largeView = new PhotoView(requireContext());
        progressBar = new ProgressBar(requireContext());
        root.addView(smallView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(largeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null browser leaves zoom on; only an explicit false zoomEnabled turns it off, after
        // super.onViewCreated has done the base class's setup.
        if (viewModel.browser != null && !viewModel.browser.zoomEnabled) {
            fullView.setZoomable(false);
        }
    }

    @Override
    public PhotoView createThumbView() {
        return smallView;
    }

    @Override
    public PhotoView createFullView() {
        return largeView;
    }

    /**
     * The same instances built in onCreateView are returned, so these factories must only run
     * after that method.
     */
    @Override
    public ProgressBar createLoadingView() {
        return progressBar;
    }

    @Override
    public View createOverlayView() {
        // Photo pages have no overlay view.
        return null;
    }

    /**
     * A photo page has nothing beyond the swap BasePhotoFragment already made.
     */
    @Override
    public void applyTransitionState(boolean applyEnd) {
    }
}
